/*
 * Runs each DAO job against stored rows. Every test clears all tables first, builds the sample
 * data of addSamples when it needs some, and compares what the DAOs return with the entities it
 * stored. Matching relies on the entities' value equality, since rows read back are new detached
 * objects; assertMatches compares as sets and then by size.
 */
package dornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

/**
 * One test a job, through the DAOs of DAOFactory against the database of hibernate.cfg.xml.
 * Each test starts from empty tables.
 */
public class JobsTest {
	
	/**
	 * Filled by addSamples with the stored entities, each carrying the id given on save.
	 */
	private Education school, university;
	private Company acme, globex;
	private Post developer, tester;
	private Resume ann, bob, cid;
	private Vacancy acmeDeveloper, globexDeveloper, acmeTester;
	
	@Before
	public void emptyTables() {
		Session session = HibernateSessionFactory.getSessionFactory().openSession();
		try {
			session.beginTransaction();
			// The seven tables go in one TRUNCATE so tables that reference each other are cleared
			// together.
			session.createSQLQuery("TRUNCATE JOB_HISTORY, JOB_SEARCH, VACANCY, RESUME, COMPANY, POST, "
					+ "EDUCATION_LEVEL").executeUpdate();
			session.getTransaction().commit();
		} finally {
			session.close();
		}
	}
	
	@Test
	public void recordsAreStoredReadChangedAndDeleted() {
		CompanyDAO dao = DAOFactory.getCompanyDAO();
		Company company = new Company("Acme");
		dao.add(company);
		assertEquals("Acme", dao.getById(company.getId()).getName());
		// The company is detached after add; update writes the new name under the same id.
		company.setName("Globex");
		dao.update(company);
		// Equal by name, so this also proves the rename reached the database.
		assertEquals(Arrays.asList(company), dao.getAll());
		dao.delete(company);
		assertNull(dao.getById(company.getId()));
		assertTrue(dao.getAll().isEmpty());
	}
	
	@Test
	public void lookUpByExactName() {
		addSamples();
		assertEquals(acme.getId(), DAOFactory.getCompanyDAO().getByName("Acme").getId());
		assertEquals(tester.getId(), DAOFactory.getPostDAO().getByName("Tester").getId());
		assertEquals(university.getId(), DAOFactory.getEducationDAO().getByName("University").getId());
		// A prefix finds nothing: the name must match whole.
		assertNull(DAOFactory.getCompanyDAO().getByName("Acm"));
	}
	
	@Test
	public void findResumesFiltersEachWay() {
		addSamples();
		ResumeDAO dao = DAOFactory.getResumeDAO();
		assertMatches(dao.findResumes(null, null, null, null, null, null, null, null, null), ann, bob, cid);
		// Level filter: ann and cid hold university, while bob holds only school.
		assertMatches(dao.findResumes(university, null, null, null, null, null, null, null, null), ann, cid);
		// Past-job filter: ann was a developer at Acme for 2500, inside 2000 to 3000. Bob's Acme
		// job was as tester and his developer job was at Globex, so no single job of his fits.
		assertMatches(dao.findResumes(null, "Acme", "Developer", money(2000), money(3000), null, null, null, null),
				ann);
		// Sought-job filter: ann wants 3000 as developer, inside 2500 to 3500; bob's 2000 is
		// below.
		assertMatches(dao.findResumes(null, null, null, null, null, "Developer", money(2500), money(3500), null),
				ann);
		// The last argument matches part of a text: only Bob contains an o.
		assertMatches(dao.findResumes(null, null, null, null, null, null, null, null, "o"), bob);
	}
	
	@Test
	public void getResumesByVacancyKeepsThoseThatSuit() {
		addSamples();
		ResumeDAO dao = DAOFactory.getResumeDAO();
		// bob lacks the education, cid wants another post.
		assertMatches(dao.getResumesByVacancy(acmeDeveloper), ann);
		// ann wants more than is offered.
		assertMatches(dao.getResumesByVacancy(globexDeveloper), bob);
		// A null vacancy yields an empty list rather than an exception.
		assertTrue(dao.getResumesByVacancy(null).isEmpty());
	}
	
	@Test
	public void findVacanciesFiltersEachWay() {
		addSamples();
		VacancyDAO dao = DAOFactory.getVacancyDAO();
		assertMatches(dao.findVacancies(null, null, null, null, null), acmeDeveloper, globexDeveloper, acmeTester);
		assertMatches(dao.findVacancies(school, null, null, null, null), globexDeveloper, acmeTester);
		assertMatches(dao.findVacancies(null, "Acme", null, null, null), acmeDeveloper, acmeTester);
		assertMatches(dao.findVacancies(null, null, "Tester", null, null), acmeTester);
		// The salary range 2000 to 3000 keeps only Globex's 2500; 3500 and 1000 fall outside.
		assertMatches(dao.findVacancies(null, null, null, money(2000), money(3000)), globexDeveloper);
	}
	
	@Test
	public void getVacanciesByResumeKeepsThoseThatSuit() {
		addSamples();
		VacancyDAO dao = DAOFactory.getVacancyDAO();
		ResumeDAO resumeDAO = DAOFactory.getResumeDAO();
		List<Resume> anns = resumeDAO.findResumes(null, null, null, null, null, null, null, null, "Ann");
		// ann holds university and wants 3000 as developer or 900 as tester: Acme offers 3500 and
		// 1000, while Globex's 2500 is below her 3000.
		assertMatches(dao.getVacanciesByResume(anns.get(0)), acmeDeveloper, acmeTester);
		List<Resume> bobs = resumeDAO.findResumes(null, null, null, null, null, null, null, null, "Bob");
		// bob holds school and wants 2000 as developer: Globex's 2500 fits, Acme's developer
		// vacancy needs university, and its tester vacancy is a post he does not seek.
		assertMatches(dao.getVacanciesByResume(bobs.get(0)), globexDeveloper);
		assertTrue(dao.getVacanciesByResume(null).isEmpty());
	}
	
	/**
	 * Education levels lowest first. ann: university, wants a developer's 3000 or a tester's 900,
	 * was a developer at Acme for 2500. bob: school, wants a developer's 2000, was a tester at Acme
	 * and a developer at Globex. cid: university, wants a tester's 1000.
	 */
	private void addSamples() {
		// Levels go first and lowest first, then the records that reference them, since each must
		// be stored before a row points to it.
		school = add(DAOFactory.getEducationDAO(), new Education("School"));
		university = add(DAOFactory.getEducationDAO(), new Education("University"));
		acme = add(DAOFactory.getCompanyDAO(), new Company("Acme"));
		globex = add(DAOFactory.getCompanyDAO(), new Company("Globex"));
		developer = add(DAOFactory.getPostDAO(), new Post("Developer"));
		tester = add(DAOFactory.getPostDAO(), new Post("Tester"));
		ann = add(DAOFactory.getResumeDAO(), new Resume("Ann", "1 Main Street", university));
		bob = add(DAOFactory.getResumeDAO(), new Resume("Bob", "2 Main Street", school));
		cid = add(DAOFactory.getResumeDAO(), new Resume("Cid", "3 Main Street", university));
		DAOFactory.getJobSearchDAO().add(new JobSearch(ann, developer, money(3000)));
		DAOFactory.getJobSearchDAO().add(new JobSearch(ann, tester, money(900)));
		DAOFactory.getJobSearchDAO().add(new JobSearch(bob, developer, money(2000)));
		DAOFactory.getJobSearchDAO().add(new JobSearch(cid, tester, money(1000)));
		DAOFactory.getJobHistoryDAO().add(new JobHistory(ann, acme, developer, money(2500)));
		DAOFactory.getJobHistoryDAO().add(new JobHistory(bob, acme, tester, money(2500)));
		DAOFactory.getJobHistoryDAO().add(new JobHistory(bob, globex, developer, money(1000)));
		acmeDeveloper = add(DAOFactory.getVacancyDAO(), new Vacancy(acme, developer, money(3500), "", university));
		globexDeveloper = add(DAOFactory.getVacancyDAO(), new Vacancy(globex, developer, money(2500), "", school));
		acmeTester = add(DAOFactory.getVacancyDAO(), new Vacancy(acme, tester, money(1000), "", school));
	}
	
	/**
	 * Returns the entity itself, which DAO.add has given its generated id.
	 */
	private static <T> T add(DAO<T> dao, T entity) {
		dao.add(entity);
		return entity;
	}
	
	private static BigDecimal money(int amount) {
		return BigDecimal.valueOf(amount);
	}
	
	@SafeVarargs
	private static <T> void assertMatches(List<T> found, T... expected) {
		// Sets ignore order; the size check then catches a duplicate row that the set would hide.
		assertEquals(new HashSet<>(Arrays.asList(expected)), new HashSet<>(found));
		assertEquals(expected.length, found.size());
	}
}
