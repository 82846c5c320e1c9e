package dornetor;

import java.util.List;
import java.util.function.Consumer;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Record operations shared by every DAO. Each call opens its own session and closes it in the
 * finally block; writes run in a transaction. Returned entities are detached.
 */
public class DAO<T> {
	
	private Class<T> entityClass;
	
	public DAO(Class<T> entityClass) {
		this.entityClass = entityClass;
	}
	
	/**
	 * Stores a new entity and sets its generated id.
	 */
	public void add(T entity) {
		write(session -> session.save(entity));
	}
	
	/**
	 * Writes the changed fields of an entity that is already stored.
	 */
	public void update(T entity) {
		write(session -> session.update(entity));
	}
	
	/**
	 * Removes a stored entity.
	 */
	public void delete(T entity) {
		write(session -> session.delete(entity));
	}
	
	/**
	 * Returns null when no entity has this id.
	 */
	public T getById(Long id) {
		Session session = null;
		try {
			session = HibernateSessionFactory.getSessionFactory().openSession();
			return session.get(entityClass, id);
		} finally {
			if (session != null && session.isOpen())
				session.close();
		}
	}
	
	/**
	 * Returns every stored entity of this type.
	 */
	public List<T> getAll() {
		Session session = null;
		try {
			session = HibernateSessionFactory.getSessionFactory().openSession();
			return session.createQuery("from " + entityClass.getName(), entityClass).list();
		} finally {
			if (session != null && session.isOpen())
				session.close();
		}
	}
	
	/**
	 * Appends a condition to a WHERE clause: the first one starts the clause and each further one
	 * joins with AND.
	 */
	protected void addCondition(StringBuilder conditions, String condition) {
		conditions.append(conditions.length() == 0 ? "WHERE " : " AND ").append(condition);
	}
	
	/**
	 * Runs the action in a transaction of its own session, rolling back when it fails.
	 */
	private void write(Consumer<Session> action) {
		Session session = null;
		Transaction transaction = null;
		try {
			session = HibernateSessionFactory.getSessionFactory().openSession();
			transaction = session.beginTransaction();
			action.accept(session);
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction != null && transaction.isActive())
				transaction.rollback();
			throw e;
		} finally {
			if (session != null && session.isOpen())
				session.close();
		}
	}
}
