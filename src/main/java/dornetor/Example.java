package dornetor;

import java.math.BigDecimal;
import java.util.List;

/**
 * Runs each job of the back end as a caller would. The education levels, company and post of an
 * earlier run are found by name and reused, and the resumes and vacancy added here are deleted at
 * the end, so the example can run again on the same database.
 */
public class Example {
	
	public static void main(String[] args) {
		EducationDAO educationDAO = DAOFactory.getEducationDAO();
		CompanyDAO companyDAO = DAOFactory.getCompanyDAO();
		PostDAO postDAO = DAOFactory.getPostDAO();
		ResumeDAO resumeDAO = DAOFactory.getResumeDAO();
		VacancyDAO vacancyDAO = DAOFactory.getVacancyDAO();
		
		// Levels are added lowest first: the queries compare them by id.
		if (educationDAO.getByName("School") == null) {
			educationDAO.add(new Education("School"));
			educationDAO.add(new Education("University"));
		}
		if (companyDAO.getByName("Acme") == null)
			companyDAO.add(new Company("Acme"));
		if (postDAO.getByName("Developer") == null)
			postDAO.add(new Post("Developer"));
		Education school = educationDAO.getByName("School");
		Education university = educationDAO.getByName("University");
		Company acme = companyDAO.getByName("Acme");
		Post developer = postDAO.getByName("Developer");
		System.out.println("getByName: " + school + ", " + university + ", " + acme + ", " + developer);
		
		Resume ann = new Resume("Ann Smith", "1 Main Street", university);
		Resume bob = new Resume("Bob Jones", "2 Side Street", school);
		resumeDAO.add(ann);
		resumeDAO.add(bob);
		JobSearch annSearch = new JobSearch(ann, developer, new BigDecimal("3000"));
		JobSearch bobSearch = new JobSearch(bob, developer, new BigDecimal("2000"));
		JobHistory annHistory = new JobHistory(ann, acme, developer, new BigDecimal("2500"));
		JobHistory bobHistory = new JobHistory(bob, acme, developer, new BigDecimal("1500"));
		Vacancy vacancy = new Vacancy(acme, developer, new BigDecimal("3500"), "Java", university);
		DAOFactory.getJobSearchDAO().add(annSearch);
		DAOFactory.getJobSearchDAO().add(bobSearch);
		DAOFactory.getJobHistoryDAO().add(annHistory);
		DAOFactory.getJobHistoryDAO().add(bobHistory);
		vacancyDAO.add(vacancy);
		
		List<Resume> found = resumeDAO.findResumes(null, "Acme", "Developer", new BigDecimal("2000"), null,
				"Developer", null, null, "Ann");
		System.out.println("findResumes: " + found);
		System.out.println("getResumesByVacancy: " + resumeDAO.getResumesByVacancy(vacancy));
		System.out.println("findVacancies: " + vacancyDAO.findVacancies(school, "Acme", "Developer", null,
				new BigDecimal("4000")));
		System.out.println("findVacancies: " + vacancyDAO.findVacancies(university, "Acme", "Developer", null,
				new BigDecimal("4000")));
		System.out.println("getVacanciesByResume: " + vacancyDAO.getVacanciesByResume(found.get(0)));
		
		vacancyDAO.delete(vacancy);
		DAOFactory.getJobHistoryDAO().delete(annHistory);
		DAOFactory.getJobHistoryDAO().delete(bobHistory);
		DAOFactory.getJobSearchDAO().delete(annSearch);
		DAOFactory.getJobSearchDAO().delete(bobSearch);
		resumeDAO.delete(ann);
		resumeDAO.delete(bob);
		HibernateSessionFactory.getSessionFactory().close();
	}
}
