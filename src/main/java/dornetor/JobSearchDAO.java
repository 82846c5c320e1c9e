/*
 * Plain DAO for JobSearch rows; all operations come from the inherited DAO.
 */
package dornetor;

public class JobSearchDAO extends DAO<JobSearch> {
	
	public JobSearchDAO() {
		super(JobSearch.class);
	}
}
