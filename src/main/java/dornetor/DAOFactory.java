/*
 * Keeps one instance of each DAO, built when the class first loads, and returns that same instance
 * to every caller.
 */
package dornetor;

public class DAOFactory {
	
	/**
	 * Built in declaration order during static initialization; if any constructor throws, the
	 * class fails to load and no getter works.
	 */
	private static CompanyDAO companyDAO = new CompanyDAO();
	private static EducationDAO educationDAO = new EducationDAO();
	private static JobHistoryDAO jobHistoryDAO = new JobHistoryDAO();
	private static JobSearchDAO jobSearchDAO = new JobSearchDAO();
	private static PostDAO postDAO = new PostDAO();
	private static ResumeDAO resumeDAO = new ResumeDAO();
	private static VacancyDAO vacancyDAO = new VacancyDAO();
	
	public static CompanyDAO getCompanyDAO() {
		return companyDAO;
	}
	
	public static EducationDAO getEducationDAO() {
		return educationDAO;
	}
	
	public static JobHistoryDAO getJobHistoryDAO() {
		return jobHistoryDAO;
	}
	
	public static JobSearchDAO getJobSearchDAO() {
		return jobSearchDAO;
	}
	
	public static PostDAO getPostDAO() {
		return postDAO;
	}
	
	public static ResumeDAO getResumeDAO() {
		return resumeDAO;
	}
	
	public static VacancyDAO getVacancyDAO() {
		return vacancyDAO;
	}
}
