/*
 * Maps a row of the POST table to an entity with a generated id and a name, equal to and hashed
 * like any other post of the same name, stored or not.
 */
package dornetor;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.Hibernate;

/**
 * A job title, held in past jobs, sought in job searches and offered in vacancies.
 */
@Entity
@Table(name = "POST")
public class Post {
	/**
	 * Set by Hibernate when the post is saved; lookups such as getByName return it filled.
	 */
	@Id
	@Column(name = "post_id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;
	
	@Column(name = "name")
	private String name;

	public Post() {
		
	}

	public Post(String name) {
		this.name = name;
	}
	
	/**
	 * Hash and equality use the name but never the generated id.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the name enters the hash, with null counted as 0, so it agrees with equals.
		result = prime * result + ((getName() == null) ? 0 : getName().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Hibernate.getClass resolves proxies, so a lazily loaded post and a loaded one of the
		// same name are equal.
		if (Hibernate.getClass(this) != Hibernate.getClass(obj) )
			return false;

		Post other = (Post) obj;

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

	@Override
	public String toString() {
		return "Post [id=" + id + ", name=" + name + "]";
	}
}
