/*
 * Checks the rows produceMutualAcquaintanceItems emits for a profile's mutual acquaintances: one
 * Person row each, a blank photo mapped to UserIcon.NoImage, and a trailing LoadMoreItem for a
 * long list. The items helper builds the profile and collects whatever the producer emits inside a
 * flow builder.
 */
package app.colleague

import app.model4.ShareScope
import app.person2.PersonProfile
import core.option.None
import core.option.Some
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import melbebex.MelbeBexBasic
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MutualAcquaintanceItemsTest {
    private fun person(id: Long, photo: String) =
        MelbeBexBasic(PersonId(id), ShareScope.EIGHT_USER, "n$id", photo, "co", "dep", "title", false)

    private fun items(persons: List<MelbeBexBasic>?): List<PersonListItem> {
        // A null list gives None, an acquaintance result that is not loaded; otherwise the total
        // equals the list size.
        val acquaintance = persons?.let { Some(MutualAcquaintance(PersonId(1), it.size, it)) } ?: None
        val profile = PersonProfile(PersonId(1), "me", "", false, None, emptyList(), emptyList(), true, "", acquaintance, None)
        return runBlocking { flow<PersonListItem> { produceMutualAcquaintanceItems(profile) }.toList() }
    }

    @Test
    fun aBlankPhotoFallsBackToNoImageAndFewPeopleGetNoLoadMoreRow() {
        // A single space counts as blank, so person 2 gets NoImage while person 3 keeps its URL.
        val result = items(listOf(person(2, " "), person(3, "https://x/p.png")))
        assertEquals(2, result.size)
        assertEquals(UserIcon.NoImage, (result[0] as PersonListItem.Person).userIcon)
        assertEquals(UserIcon.Url("https://x/p.png"), (result[1] as PersonListItem.Person).userIcon)
    }

    @Test
    fun thirtyPeopleEndWithTheLoadMoreRowAndAnUnloadedResultGivesNothing() {
        // Ids 11 to 40, all with empty photos: 30 person rows plus LoadMoreItem make 31, where two
        // people got no such row.
        val result = items((1L..30L).map { person(it + 10, "") })
        assertEquals(31, result.size)
        assertEquals(PersonListItem.LoadMoreItem, result.last())
        assertTrue(items(null).isEmpty())
    }
}
