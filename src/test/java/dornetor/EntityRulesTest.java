/*
 * Checks the value rules of the job and vacancy entities without a database: equality ignores the
 * id but needs amounts equal in value, and compareTo orders by id.
 */
package dornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The value rules that the DAOs' results rest on.
 */
public class EntityRulesTest {
	
	private final Resume ann = new Resume("Ann", "1 Main Street", new Education("University"));
	private final Company acme = new Company("Acme");
	private final Post developer = new Post("Developer");
	
	@Test
	public void entitiesCompareByValueNotId() {
		JobHistory history = new JobHistory(ann, acme, developer, new BigDecimal("5.0"));
		// BigDecimal.equals and hashCode tell 5.0 from 5.00 by scale, so this pair only passes if
		// amounts are compared by numeric value in both equals and hash.
		JobHistory sameHistory = new JobHistory(ann, acme, developer, new BigDecimal("5.00"));
		// Only one side has an id, showing that the id takes no part in equality.
		sameHistory.setId(7L);
		assertEqualWithHash(history, sameHistory);
		assertNotEquals(history, new JobHistory(ann, new Company("Globex"), developer, new BigDecimal("5")));
		assertNotEquals(history, new JobHistory(ann, acme, developer, null));
		
		JobSearch search = new JobSearch(ann, developer, new BigDecimal("5.0"));
		JobSearch sameSearch = new JobSearch(ann, developer, new BigDecimal("5.00"));
		sameSearch.setId(7L);
		assertEqualWithHash(search, sameSearch);
		assertNotEquals(search, new JobSearch(ann, developer, new BigDecimal("6")));
		assertNotEquals(search, new JobSearch(ann, developer, null));
		
		Vacancy vacancy = new Vacancy(acme, developer, new BigDecimal("5.0"), "Java", ann.getEducation());
		// The fourth argument differs, yet the vacancies must still be equal.
		Vacancy sameVacancy = new Vacancy(acme, developer, new BigDecimal("5.00"), "SQL", ann.getEducation());
		sameVacancy.setId(7L);
		assertEqualWithHash(vacancy, sameVacancy);
		assertNotEquals(vacancy, new Vacancy(acme, new Post("Tester"), new BigDecimal("5"), "Java",
				ann.getEducation()));
		assertNotEquals(vacancy, new Vacancy(acme, developer, null, "Java", ann.getEducation()));
	}
	
	@Test
	public void compareToOrdersByIdAndGivesZeroWithoutOne() {
		// compareTo gives zero while either side lacks an id, and for a null argument too; with
		// ids 1 and 2 the signs follow the ids.
		JobHistory first = new JobHistory();
		JobHistory second = new JobHistory();
		assertEquals(0, first.compareTo(second));
		first.setId(1L);
		assertEquals(0, first.compareTo(second));
		second.setId(2L);
		assertTrue(first.compareTo(second) < 0 && second.compareTo(first) > 0);
		assertEquals(0, first.compareTo(null));
		
		JobSearch firstSearch = new JobSearch();
		JobSearch secondSearch = new JobSearch();
		firstSearch.setId(1L);
		assertEquals(0, firstSearch.compareTo(secondSearch));
		secondSearch.setId(2L);
		assertTrue(firstSearch.compareTo(secondSearch) < 0);
	}
	
	/**
	 * Equal objects must also share a hash, or the hash sets in JobsTest.assertMatches would not
	 * match them.
	 */
	private static void assertEqualWithHash(Object one, Object other) {
		assertEquals(one, other);
		assertEquals(one.hashCode(), other.hashCode());
	}
}
