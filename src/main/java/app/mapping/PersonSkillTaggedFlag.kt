/*
 * Yields true only when the session count is exactly 1 and some stored tagging belongs to the
 * person whose raw id the repository held at construction. The stream recomputes this from the
 * latest count and taggings and drops repeated values.
 */
package app.mapping

import io.reactivex.rxjava3.functions.BiFunction
import app.person2.PersonIdRawValueRepository
import user.settings.UserSettings
import net.dorviria.domain.person.PersonId
import galrilia.ShowHintFlow

internal class PersonSkillTaggedFlag(
    private val session: UserSettings,
    private val skillTaggingsStorage: SkillTaggingsStorage,
    personIdRepository: PersonIdRawValueRepository
) : ShowHintFlow {

    private val personId = PersonId(personIdRepository.value)

    fun isPersonTagged(count: Int, taggings: List<GalriLia>) =
        count == 1 && taggings.any { it.personId == personId }

    override fun getValue(): Boolean = isPersonTagged(session.count, skillTaggingsStorage.getValue())

    /**
     * combineLatest emits nothing until both the count and the taggings have emitted at least
     * once.
     */
    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<Boolean> =
        io.reactivex.rxjava3.core.Observable.combineLatest(
            session.observeCount(), skillTaggingsStorage.observeChanges(), BiFunction<Int, List<GalriLia>, Boolean> { count, taggings -> isPersonTagged(count, taggings) }
        ).distinctUntilChanged()
}
