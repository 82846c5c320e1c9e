package dornetor;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Holds the program's one SessionFactory, built from hibernate.cfg.xml when the class loads.
 */
public class HibernateSessionFactory {
	
	private static SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();
	
	/**
	 * Returns the shared SessionFactory; every DAO opens its sessions from it.
	 */
	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}
}
