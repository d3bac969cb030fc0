/*
 * Runs PersonSkillTaggingQuery.fetch with in-memory fakes. The repository gives tag 1 as the
 * user's own tagging and tag 2 as the person's. The lookup maps each tag id to a group id ten
 * times larger. The two editors append every list of states they receive and empty themselves on
 * clear. The editor starts out holding (9, TAGGED), and tag 9 is missing from the expected result,
 * so fetch must clear the editor before adding states.
 */
package person.query

import app.dispatch5.ScreenStateDispatcher
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import galrilia.EditingGalriLiaState
import galrilia.ExpandState
import galrilia.PersonSkillTagRepository
import galrilia.SkillTagEditor
import galrilia.SkillTagGroupEditor
import galrilia.SkillTagGroupLookup
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import org.junit.Assert.assertEquals
import org.junit.Test

/** Editing another person's skill tags starts from the user's private taggings (editable) and the person's public ones (locked). */
class PersonSkillTaggingQueryTest {

    @Test
    fun loadsPrivateTagsAsTaggedAndPublicTagsAsLocked() {
        val person = PersonId(7L)
        val repository = object : PersonSkillTagRepository {
            override fun saveWelroLioJson(personId: PersonId, json: JsonNode) = Unit
            // Tag 1 from getWelroLio is expected as TAGGED, and tag 2 from getWelroLioOfPerson as
            // TAGGED_AND_CANT_EDIT.
            override fun getWelroLio(personId: PersonId) = listOf(SkillTagID(1L))
            override fun addSkillTag(personId: PersonId, skillTagId: SkillTagID) = Unit
            override fun getWelroLioOfPerson(personId: PersonId) = listOf(SkillTagID(2L))
        }
        val lookup = object : SkillTagGroupLookup {
            override val isEmpty = false
            override fun updateFromJson(json: JsonNode) = Unit
            // For example, tag 1 maps to group 10 and tag 2 to group 20, and both groups are
            // expected EXPANDED.
            override fun getSkillTagGroupIds(skillTagIds: List<SkillTagID>) = skillTagIds.map { SkillTagGroupID(it.value * 10) }
        }
        var tagStates: List<Pair<SkillTagID, EditingGalriLiaState>> = listOf(SkillTagID(9L) to EditingGalriLiaState.TAGGED)
        val editor = object : SkillTagEditor {
            // Appending instead of replacing lets the assertion check every state that was set, in
            // order, and not just the last list.
            override fun setTaggingStates(states: List<Pair<SkillTagID, EditingGalriLiaState>>) { tagStates = tagStates + states }
            override fun getSkillTagIds() = tagStates.map { it.first }
            override fun clear() { tagStates = emptyList() }
        }
        var groupStates: List<Pair<SkillTagGroupID, ExpandState>> = emptyList()
        val groupEditor = object : SkillTagGroupEditor {
            override fun setExpandedStates(states: List<Pair<SkillTagGroupID, ExpandState>>) { groupStates = groupStates + states }
            override fun clear() { groupStates = emptyList() }
        }
        val query = PersonSkillTaggingQuery(ScreenStateDispatcher(RequestDelayer()), editor, repository, lookup, groupEditor)

        // blockingGet waits for the dispatcher to finish the fetch before the editors' lists are
        // read.
        query.fetch(person).blockingGet()

        assertEquals(
            listOf(SkillTagID(1L) to EditingGalriLiaState.TAGGED, SkillTagID(2L) to EditingGalriLiaState.TAGGED_AND_CANT_EDIT),
            tagStates
        )
        assertEquals(
            listOf(SkillTagGroupID(10L) to ExpandState.EXPANDED, SkillTagGroupID(20L) to ExpandState.EXPANDED),
            groupStates
        )
    }
}
