/*
 * Adds two native SQL searches to the Resume DAO and maps their rows back to Resume entities. One
 * filters by education, past jobs and wanted jobs; the other matches resumes against one vacancy.
 * Each call opens its own session and closes it in finally.
 */
package dornetor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class ResumeDAO extends DAO<Resume> {
	
	public ResumeDAO() {
		super(Resume.class);
	}
	
	/**
	 * A null argument drops its filter, so all nulls return every resume. Past-job filters must
	 * all hold on one JOB_HISTORY row, and wanted-job filters on one JOB_SEARCH row: a company
	 * filter plus a minimal salary of 3000 needs a job at that company paying at least 3000.
	 */
	public List<Resume> findResumes(Education education, String hadPreviousCompany,
			String hadPost, BigDecimal hadMinimalSalary, BigDecimal hadMaximalSalary,
			String wantPost, BigDecimal wantMinimalSalary, BigDecimal wantMaximalSalary,
			String nameContains) {
		Session session = null;
		try {
			session = HibernateSessionFactory.getSessionFactory().openSession();
			// LEFT JOINs keep resumes with no history or search rows when no filter touches those
			// tables; DISTINCT removes the copies the joins produce.
			StringBuilder sql = new StringBuilder("SELECT DISTINCT RESUME.resume_id, " + 
					"RESUME.name, RESUME.address, RESUME.education_level_id " + 
					"FROM RESUME " + 
					"LEFT JOIN JOB_HISTORY ON RESUME.resume_id = JOB_HISTORY.resume_id " + 
					"LEFT JOIN JOB_SEARCH ON RESUME.resume_id = JOB_SEARCH.resume_id " + 
					"LEFT JOIN COMPANY ON COMPANY.company_id = JOB_HISTORY.company_id " + 
					"LEFT JOIN POST AS POSTHIST ON POSTHIST.post_id = JOB_HISTORY.post_id " + 
					"LEFT JOIN POST AS POSTSEARCH ON POSTSEARCH.post_id = JOB_SEARCH.post_id\n");
			StringBuilder conditions = new StringBuilder();
			if (education != null)
				addCondition(conditions, "RESUME.education_level_id >= :minimalEducation");
			if (hadPreviousCompany != null) {
				addCondition(conditions, "COMPANY.name = :hadPreviousCompany");
			}
			if (hadPost != null) {
				addCondition(conditions, "POSTHIST.name = :hadPost");
			}
			if (hadMinimalSalary != null) {
				addCondition(conditions, "JOB_HISTORY.salary >= :hadMinimalSalary");
			}
			if (hadMaximalSalary != null) {
				addCondition(conditions, "JOB_HISTORY.salary <= :hadMaximalSalary");
			}
			if (wantPost != null) {
				addCondition(conditions, "POSTSEARCH.name = :wantPost");
			}
			if (wantMinimalSalary != null) {
				addCondition(conditions, "JOB_SEARCH.salary >= :wantMinimalSalary");
			}
			if (wantMaximalSalary != null) {
				addCondition(conditions, "JOB_SEARCH.salary <= :wantMaximalSalary");
			}
			if (nameContains != null) {
				addCondition(conditions, "RESUME.name LIKE :nameContains");
			}
			SQLQuery query = session.createSQLQuery(sql.append(conditions.toString()).toString());
			// Each parameter is bound under the same null check that added its condition, so
			// placeholders and bindings stay in step.
			if (education != null)
				query.setLong("minimalEducation", education.getId());
			if (hadPreviousCompany != null) {
				query.setString("hadPreviousCompany", hadPreviousCompany);
			}
			if (hadPost != null) {
				query.setString("hadPost", hadPost);
			}
			if (hadMinimalSalary != null) {
				query.setBigDecimal("hadMinimalSalary", hadMinimalSalary);
			}
			if (hadMaximalSalary != null) {
				query.setBigDecimal("hadMaximalSalary", hadMaximalSalary);
			}
			if (wantPost != null) {
				query.setString("wantPost", wantPost);
			}
			if (wantMinimalSalary != null) {
				query.setBigDecimal("wantMinimalSalary", wantMinimalSalary);
			}
			if (wantMaximalSalary != null) {
				query.setBigDecimal("wantMaximalSalary", wantMaximalSalary);
			}
			if (nameContains != null) {
				// %% in the format is a literal %, so "Ann" becomes %Ann% and matches names
				// containing it; any % or _ inside the argument also acts as a wildcard.
				query.setString("nameContains", String.format("%%%s%%", nameContains));
			}
			return query.addEntity(Resume.class).list();
		} finally {
			if (session != null && session.isOpen())
				session.close();
		}
	}
	
	/**
	 * A null vacancy gives an empty list without a session; otherwise its post, minimal education
	 * and salary must be set. A vacancy offering 3000 matches a search for 2500 but not one for
	 * 3500; with no DISTINCT, a resume with two matching searches appears twice.
	 */
	public List<Resume> getResumesByVacancy(Vacancy vacancy) {
		Session session = null;
		List<Resume> list = new ArrayList<>();

		if (vacancy == null)
			return list;
			
		try {
			session = HibernateSessionFactory.getSessionFactory().openSession();
			SQLQuery query = session.createSQLQuery("SELECT " + 
					"RESUME.resume_id, RESUME.name, RESUME.address, RESUME.education_level_id " + 
					"FROM RESUME JOIN JOB_SEARCH ON RESUME.resume_id = JOB_SEARCH.resume_id " + 
					"WHERE :vacancyPostId = post_id " + 
					"AND education_level_id >= :vacancyMinimalEducationLevelId " + 
					"AND :vacancySalary >= salary\n");
				query.setLong("vacancyPostId", vacancy.getPost().getId());
				query.setLong("vacancyMinimalEducationLevelId", vacancy.getMinimalEducationLevel().getId());
				query.setBigDecimal("vacancySalary", vacancy.getSalary());
				return query.addEntity(Resume.class).list();
		} finally {
			if (session != null && session.isOpen())
				session.close();
		}
	}
}
