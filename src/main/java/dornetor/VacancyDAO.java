/*
 * Adds two native SQL searches to the Vacancy DAO and maps their rows back to Vacancy entities.
 * One filters by education, company, post and salary range; the other matches vacancies against
 * each wanted job on a resume. Each call opens a session and closes it in finally.
 */
package dornetor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class VacancyDAO extends DAO<Vacancy> {
	
	public VacancyDAO() {
		super(Vacancy.class);
	}
	
	public List<Vacancy> findVacancies(Education education, String company, String post,
			BigDecimal minimalSalary, BigDecimal maximalSalary) {
		Session session = null;
		try {
			session = HibernateSessionFactory.getSessionFactory().openSession();
			// Inner joins drop any vacancy without a matching company or post row, even when
			// neither filter is given.
			StringBuilder sql = new StringBuilder(
					"SELECT DISTINCT VACANCY.vacancy_id, VACANCY.company_id, VACANCY.post_id, VACANCY.salary, "
					+ "VACANCY.additional_requirements, VACANCY.minimal_education_level_id " + 
					"FROM VACANCY " + 
					"JOIN COMPANY ON COMPANY.company_id = VACANCY.company_id " + 
					"JOIN POST ON POST.post_id = VACANCY.post_id\n");
			StringBuilder conditions = new StringBuilder();
			// Passes when the given education id is at least the vacancy's minimal id.
			if (education != null)
				addCondition(conditions, ":education >= VACANCY.minimal_education_level_id");
			if (company != null) {
				addCondition(conditions, "COMPANY.name = :company");
			}
			if (post != null) {
				addCondition(conditions, "POST.name = :post");
			}
			if (minimalSalary != null) {
				addCondition(conditions, "VACANCY.salary >= :minimalSalary");
			}
			if (maximalSalary != null) {
				addCondition(conditions, "VACANCY.salary <= :maximalSalary");
			}
			SQLQuery query = session.createSQLQuery(sql.append(conditions.toString()).toString());
			if (education != null)
				query.setLong("education", education.getId());
			if (company != null) {
				query.setString("company", company);
			}
			if (post != null) {
				query.setString("post", post);
			}
			if (minimalSalary != null) {
				query.setBigDecimal("minimalSalary", minimalSalary);
			}
			if (maximalSalary != null) {
				query.setBigDecimal("maximalSalary", maximalSalary);
			}
			return query.addEntity(Vacancy.class).list();
		} finally {
			if (session != null && session.isOpen())
				session.close();
		}
	}
	
	/**
	 * A null resume, or one with no job searches, gives an empty list; otherwise the resume's
	 * education and each search's post must be set. A search for 2000 matches vacancies for its
	 * post paying 2000 or more. Results are appended per search, so a vacancy that matches two
	 * searches appears twice.
	 */
	public List<Vacancy> getVacanciesByResume(Resume resume) {
		Session session = null;
		List<Vacancy> list = new ArrayList<>();

		if (resume == null)
			return list;
			
		try {
			session = HibernateSessionFactory.getSessionFactory().openSession();
			SQLQuery query = session.createSQLQuery("SELECT * " + 
						"FROM VACANCY " + 
						"WHERE :resumeJobSearchPostId = post_id " + 
						"AND :resumeEducationLevelId >= minimal_education_level_id " + 
						"AND :resumeJobSearchSalary <= salary\n");
			// the entity return is registered once; the query is re-run per job search
			query.addEntity(Vacancy.class);
			for (JobSearch jobSearch: resume.getJobSearches()) {
				query.setLong("resumeJobSearchPostId", jobSearch.getPost().getId());
				query.setLong("resumeEducationLevelId", resume.getEducation().getId());
				query.setBigDecimal("resumeJobSearchSalary", jobSearch.getSalary());
				list.addAll(query.list());
			}
		} finally {
			if (session != null && session.isOpen())
				session.close();
		}
		return list;
	}
}
