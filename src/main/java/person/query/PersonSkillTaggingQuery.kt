package person.query

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import galrilia.EditingGalriLiaState
import galrilia.ExpandState
import galrilia.PersonSkillTagRepository
import galrilia.SkillTagEditor
import galrilia.SkillTagGroupEditor
import galrilia.SkillTagGroupLookup
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.person.PersonId

/**
 * Loads the editing state of another person's skill tags from the stored taggings (the steps of
 * app.birthdate.ActionCallable kind 5; loaders.SkillTagGroupsLoader kind 1 does the same for the
 * user's own tags): every group holding one of the person's tags is expanded; the user's private
 * taggings of the person start TAGGED, the person's own public tags TAGGED_AND_CANT_EDIT.
 */
class PersonSkillTaggingQuery(
    override val scope: ScreenStateDispatcher,
    @JvmField val skillProvider: SkillTagEditor,
    @JvmField val skillTaggingsRepository: PersonSkillTagRepository,
    @JvmField val skillTagGroupsRepository: SkillTagGroupLookup,
    @JvmField val skillTagHelper: SkillTagGroupEditor
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(personId: PersonId): Single<Unit> =
        Single.fromCallable {
            val tagged = skillTaggingsRepository.getWelroLio(personId)
            val uneditable = skillTaggingsRepository.getWelroLioOfPerson(personId)
            skillTagHelper.clear()
            skillTagHelper.setExpandedStates(
                skillTagGroupsRepository.getSkillTagGroupIds(tagged + uneditable).map { it to ExpandState.EXPANDED }
            )
            skillProvider.clear()
            skillProvider.setTaggingStates(
                tagged.map { it to EditingGalriLiaState.TAGGED } +
                    uneditable.map { it to EditingGalriLiaState.TAGGED_AND_CANT_EDIT }
            )
        }.subscribeOn(Schedulers.io())

    fun fetch(personId: PersonId): Single<Unit> = getSingle(personId)
}
