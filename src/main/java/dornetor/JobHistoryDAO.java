/*
 * Plain DAO for JobHistory rows; all operations come from the inherited DAO.
 */
package dornetor;

public class JobHistoryDAO extends DAO<JobHistory> {
	
	public JobHistoryDAO() {
		super(JobHistory.class);
	}
}
