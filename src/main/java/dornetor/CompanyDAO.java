/*
 * Adds an exact-name lookup to the Company DAO, using a session opened for each call and closed in
 * finally.
 */
package dornetor;

import org.hibernate.Session;

public class CompanyDAO extends DAO<Company> {
	
	public CompanyDAO() {
		super(Company.class);
	}
	
	public Company getByName(String name) {
		Session session = null;
		try {
			session = HibernateSessionFactory.getSessionFactory().openSession();
			// uniqueResult gives null when no row matches and throws when several do.
			return (Company) session.createQuery("from Company where name = :Name")
				.setString("Name", name).uniqueResult();
		} finally {
			if (session != null && session.isOpen())
				session.close();
		}
	}
}
