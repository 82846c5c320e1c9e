/*
 * Maps one past job on a resume to JOB_HISTORY: the company, the post held and the salary, with a
 * generated id. Equality and hashing use the three links and the salary value but not the id, and
 * they treat salaries of different scale as equal. Ordering uses the id alone.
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
@Table(name = "JOB_HISTORY")
public class JobHistory implements Comparable<JobHistory> {
	@Id
	@Column(name = "job_history_id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;
	
	@ManyToOne
	@JoinColumn(name = "resume_id")
	private Resume resume;
	
	@ManyToOne
	@JoinColumn(name = "company_id")
	private Company company;
	
	@ManyToOne
	@JoinColumn(name = "post_id")
	private Post post;
	
	/**
	 * Stored with scale 2, so a value read back may carry a different scale from the one set;
	 * equals and hashCode ignore scale, so it still matches its in-memory copy.
	 */
	@Column(name = "salary", precision = 19, scale = 2)
	private BigDecimal salary;

	public JobHistory() {
		
	}

	public JobHistory(Resume resume, Company company, Post post, BigDecimal salary) {
		this.resume = resume;
		this.company = company;
		this.post = post;
		this.salary = salary;
	}
	
	/**
	 * Leaving out id keeps the hash the same before and after the row is saved; stripTrailingZeros
	 * makes 5.0 and 5.00, which equals accepts as equal, hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getCompany() == null) ? 0 : getCompany().hashCode());
		result = prime * result + ((getPost() == null) ? 0 : getPost().hashCode());
		result = prime * result + ((getResume() == null) ? 0 : getResume().hashCode());
		result = prime * result + ((getSalary() == null) ? 0 : getSalary().stripTrailingZeros().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Hibernate.getClass looks through lazy proxies, so a proxy and a loaded instance of the
		// same class can be equal.
		if (Hibernate.getClass(this) != Hibernate.getClass(obj) )
			return false;

		JobHistory other = (JobHistory) obj;

		if (getCompany() == null) {
			if (other.getCompany() != null)
				return false;
		} else if (!getCompany().equals(other.getCompany()))
			return false;

		if (getPost() == null) {
			if (other.getPost() != null)
				return false;
		} else if (!getPost().equals(other.getPost()))
			return false;
		
		if (getResume() == null) {
			if (other.getResume() != null)
				return false;
		} else if (!getResume().equals(other.getResume()))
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

	public Resume getResume() {
		return resume;
	}

	public void setResume(Resume resume) {
		this.resume = resume;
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

	@Override
	public String toString() {
		return "JobHistory [id=" + id + ", resume=" + resume + ", company=" + company + ", post=" + post + ", salary="
				+ salary + "]";
	}

	@Override
	public int compareTo(JobHistory o) {
		// With either id missing the result is 0, so only saved entries get a real order.
		if (o == null || o.id == null || id == null)
			return 0;
		return id.compareTo(o.id);
	}
}
