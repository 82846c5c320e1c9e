/*
 * Adds an exact-name lookup to the Post DAO, using a session opened for each call and closed in
 * finally.
 */
package dornetor;

import org.hibernate.Session;

public class PostDAO extends DAO<Post> {
	
	public PostDAO() {
		super(Post.class);
	}
	
	public Post getByName(String name) {
		Session session = null;
		try {
			session = HibernateSessionFactory.getSessionFactory().openSession();
			return (Post) session.createQuery("from Post where name = :Name")
				.setString("Name", name).uniqueResult();
		} finally {
			if (session != null && session.isOpen())
				session.close();
		}
	}
}
