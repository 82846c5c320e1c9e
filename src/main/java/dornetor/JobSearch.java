/*
 * Maps one wanted job on a resume to JOB_SEARCH: a post and a salary, with a generated id. The
 * vacancy and resume matching queries read its post and salary. Equality and hashing use resume,
 * post and the salary value but not the id; ordering uses the id alone.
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
@Table(name = "JOB_SEARCH")
public class JobSearch implements Comparable<JobSearch> {
	@Id
	@Column(name = "job_search_id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;
	
	@ManyToOne
	@JoinColumn(name = "resume_id")
	private Resume resume;
	
	@ManyToOne
	@JoinColumn(name = "post_id")
	private Post post;
	
	/**
	 * Scale 2 in the column; equals and hashCode compare the value, so 2000 and 2000.00 count as
	 * the same salary.
	 */
	@Column(name = "salary", precision = 19, scale = 2)
	private BigDecimal salary;

	public JobSearch() {
		
	}

	public JobSearch(Resume resume, Post post, BigDecimal salary) {
		this.resume = resume;
		this.post = post;
		this.salary = salary;
	}
	
	/**
	 * Leaves out id, so the hash does not change when the row is saved; stripTrailingZeros keeps
	 * it in step with the scale-blind salary check in equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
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
		// Compares the real entity classes, so a lazy Hibernate proxy can equal a loaded instance.
		if (Hibernate.getClass(this) != Hibernate.getClass(obj) )
			return false;

		JobSearch other = (JobSearch) obj;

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
		return "JobSearch [id=" + id + ", resume=" + resume + ", post=" + post + ", salary=" + salary + "]";
	}

	@Override
	public int compareTo(JobSearch o) {
		// Returns 0 when either id is null, so unsaved searches are not ordered among themselves.
		if (o == null || o.id == null || id == null)
			return 0;
		return id.compareTo(o.id);
	}
}
