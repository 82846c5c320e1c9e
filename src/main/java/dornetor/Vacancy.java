/*
 * Maps an open position at a company to VACANCY: the post, the offered salary, the minimal
 * education level and free-text requirements, with a generated id. The resume and vacancy DAOs
 * match vacancies against resumes by post, salary and education id. Equality and hashing use
 * company, post, education and the salary value, not the id or the requirements text.
 */
package dornetor;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.Hibernate;

@Entity
@Table(name = "VACANCY")
public class Vacancy {
	@Id
	@Column(name = "vacancy_id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;
	
	@ManyToOne
	@JoinColumn(name = "company_id")
	private Company company;
	
	@ManyToOne
	@JoinColumn(name = "post_id")
	private Post post;
	
	/**
	 * Scale 2 in the column; equals compares it by value, and the matching queries compare it with
	 * JOB_SEARCH.salary.
	 */
	@Column(name = "salary", precision = 19, scale = 2)
	private BigDecimal salary;
	
	/**
	 * Left out of equals and hashCode, so two vacancies that differ only in this text are equal.
	 */
	@Column(name = "additional_requirements")
	private String additionalRequirements;
	
	/**
	 * The queries compare its id against a resume's education id with >=, so a higher id counts as
	 * a higher level there.
	 */
	@ManyToOne
	@JoinColumn(name = "minimal_education_level_id")
	private Education minimalEducationLevel;
	
	public Vacancy() {
		
	}

	public Vacancy(Company company, Post post, BigDecimal salary, String additionalRequirements,
			Education minimalEducationLevel) {
		this.company = company;
		this.post = post;
		this.salary = salary;
		this.additionalRequirements = additionalRequirements;
		this.minimalEducationLevel = minimalEducationLevel;
	}
	
	/**
	 * Uses the same fields as equals and leaves out id, so the hash holds across saving;
	 * stripTrailingZeros lets 100.0 and 100.00 hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getCompany() == null) ? 0 : getCompany().hashCode());
		result = prime * result + ((getMinimalEducationLevel() == null) ? 0 : getMinimalEducationLevel().hashCode());
		result = prime * result + ((getPost() == null) ? 0 : getPost().hashCode());
		result = prime * result + ((getSalary() == null) ? 0 : getSalary().stripTrailingZeros().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Hibernate.getClass unwraps proxies, so a lazily loaded reference can equal the real
		// instance.
		if (Hibernate.getClass(this) != Hibernate.getClass(obj) )
			return false;

		Vacancy other = (Vacancy) obj;

		if (getCompany() == null) {
			if (other.getCompany() != null)
				return false;
		} else if (!getCompany().equals(other.getCompany()))
			return false;

		if (getMinimalEducationLevel() == null) {
			if (other.getMinimalEducationLevel() != null)
				return false;
		} else if (!getMinimalEducationLevel().equals(other.getMinimalEducationLevel()))
			return false;
		
		if (getPost() == null) {
			if (other.getPost() != null)
				return false;
		} else if (!getPost().equals(other.getPost()))
			return false;
		
		if (getSalary() == null) {
			if (other.getSalary() != null)
				return false;
		} else if (other.getSalary() == null || getSalary().compareTo(other.getSalary()) != 0)
			return false;

		return true;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public Post getPost() {
		return post;
	}

	public void setPost(Post post) {
		this.post = post;
	}

	public BigDecimal getSalary() {
		return salary;
	}

	public void setSalary(BigDecimal salary) {
		this.salary = salary;
	}

	public String getAdditionalRequirements() {
		return additionalRequirements;
	}

	public void setAdditionalRequirements(String additionalRequirements) {
		this.additionalRequirements = additionalRequirements;
	}

	public Education getMinimalEducationLevel() {
		return minimalEducationLevel;
	}

	public void setMinimalEducationLevel(Education minimalEducationLevel) {
		this.minimalEducationLevel = minimalEducationLevel;
	}

	@Override
	public String toString() {
		return "Vacancy [id=" + id + ", company=" + company + ", post=" + post + ", salary=" + salary
				+ ", additionalRequirements=" + additionalRequirements + ", minimalEducationLevel="
				+ minimalEducationLevel + "]";
	}
}
