package loaders

import app.skill.ui.SkillTagGroupsQuery
import galrilia.EditingGalriLiaState
import galrilia.ExpandState
import net.dorviria.domain.person.PersonId
import java.util.concurrent.Callable

/**
 * The deferred work of a skill tag query, picked by kind. Kind 1 (SkillTagGroupsQuery) loads the
 * editing state of the user's own skill tags: every group holding one of the user's tags is
 * expanded, and the user's public tags, which the edit screen saves back through
 * createPublicSkillTaggings, start out TAGGED. Both editors are cleared first so that state from an
 * earlier load does not remain. The same steps run for another person's tags in ActionCallable kind 5.
 */
class SkillTagGroupsLoader(private val query: SkillTagGroupsQuery, private val kind: Int) : Callable<Unit> {

    override fun call() {
        require(kind == 1) { "Unknown kind: $kind" }
        with(query) {
            val personId = PersonId(personIdSource.value)
            groupsSource.clear()
            val groupIds = skillTagGroupsRepository.getSkillTagGroupIds(
                skillTaggingsRepository.getWelroLio(personId) + skillTaggingsRepository.getWelroLioOfPerson(personId)
            )
            groupsSource.setExpandedStates(groupIds.map { it to ExpandState.EXPANDED })
            welroLioSource.clear()
            welroLioSource.setTaggingStates(
                skillTaggingsRepository.getWelroLioOfPerson(personId).map { it to EditingGalriLiaState.TAGGED }
            )
        }
    }
}
