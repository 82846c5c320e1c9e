/*
 * Maps a row of RESUME to an entity holding a person's name, address and a reference to an
 * education level, plus the job searches that point back at it. The level is a many-to-one join
 * through education_level_id, and the job searches are the inverse side of JobSearch's resume.
 * Equality and hash are built from name, address and the level's name, so resumes compare by
 * content, not by identity.
 */
package dornetor;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.Hibernate;

/**
 * A job seeker: name, address and education level, with the jobs sought.
 */
@Entity
@Table(name = "RESUME")
public class Resume {
	@Id
	@Column(name = "resume_id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;
	
	@Column(name = "name")
	private String name;
	
	@Column(name = "address")
	private String address;
	
	/**
	 * Many-to-one mappings fetch eagerly by default, so the level comes with the resume and its
	 * name can be read after the session closes.
	 */
	@ManyToOne
	@JoinColumn(name = "education_level_id")
	private Education education;
	
	/**
	 * Loaded with the resume, so it can be read after the session closes.
	 */
	@OneToMany(mappedBy = "resume", fetch = FetchType.EAGER)
	private List<JobSearch> jobSearches = new ArrayList<>();

	public Resume() {
		
	}

	/**
	 * Starts with an empty job-search list; since the list is the mappedBy side, filling it stores
	 * nothing, and each JobSearch is saved through its own DAO with this resume set.
	 */
	public Resume(String name, String address, Education education) {
		this.name = name;
		this.address = address;
		this.education = education;
	}
	
	/**
	 * Hash and equality use name, address and education, never the id nor the job searches, whose
	 * own hash reaches back to this resume.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getAddress() == null) ? 0 : getAddress().hashCode());
		// Delegates to Education.hashCode, which hashes the level's name, so two resumes with
		// same-named levels hash alike.
		result = prime * result + ((getEducation() == null) ? 0 : getEducation().hashCode());
		result = prime * result + ((getName() == null) ? 0 : getName().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (Hibernate.getClass(this) != Hibernate.getClass(obj) )
			return false;

		Resume other = (Resume) obj;

		if (getAddress() == null) {
			if (other.getAddress() != null)
				return false;
		} else if (!getAddress().equals(other.getAddress()))
			return false;

		if (getEducation() == null) {
			if (other.getEducation() != null)
				return false;
		} else if (!getEducation().equals(other.getEducation()))
			return false;

		if (getName() == null) {
			if (other.getName() != null)
				return false;
		} else if (!getName().equals(other.getName()))
			return false;

		return true;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Education getEducation() {
		return education;
	}

	public void setEducation(Education education) {
		this.education = education;
	}

	public List<JobSearch> getJobSearches() {
		return jobSearches;
	}

	public void setJobSearches(List<JobSearch> jobSearches) {
		this.jobSearches = jobSearches;
	}

	@Override
	public String toString() {
		return "Resume [id=" + id + ", name=" + name + ", address=" + address + ", education=" + education + "]";
	}
}
