/*
 * Adds an exact-name lookup to the Education DAO, using a session opened for each call and closed
 * in finally.
 */
package dornetor;

import org.hibernate.Session;

public class EducationDAO extends DAO<Education> {
	
	public EducationDAO() {
		super(Education.class);
	}
	
	public Education getByName(String name) {
		Session session = null;
		try {
			session = HibernateSessionFactory.getSessionFactory().openSession();
			return (Education) session.createQuery("from Education where name = :Name")
				.setString("Name", name).uniqueResult();
		} finally {
			if (session != null && session.isOpen())
				session.close();
		}
	}
}
