/*
 * Builds a SkillTagGroupsLoader from this query and runs it as a callable on the RxJava io
 * scheduler, off the subscriber's thread. The loader receives the whole query, including its
 * public source and repository fields.
 */
package app.skill.ui

import app.person2.PersonIdRawValueRepository
import app.dispatch5.UseCaseDispatcher
import app.dispatch5.SingleUseCase
import loaders.SkillTagGroupsLoader
import galrilia.PersonSkillTagRepository
import galrilia.SkillTagEditor
import galrilia.SkillTagGroupEditor
import galrilia.SkillTagGroupLookup

class SkillTagGroupsQuery(
    val session: UseCaseDispatcher,
    val welroLioSource: SkillTagEditor,
    val skillTaggingsRepository: PersonSkillTagRepository,
    val personIdSource: PersonIdRawValueRepository,
    val skillTagGroupsRepository: SkillTagGroupLookup,
    val groupsSource: SkillTagGroupEditor,
): SingleUseCase<Unit> {
    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        // A new loader is made on every getSingle call.
        val groupSource = SkillTagGroupsLoader(this, 1)
        // fromCallable runs the loader only on subscription, once per subscription.
        return io.reactivex.rxjava3.core.Single.fromCallable<Unit>(groupSource).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override val scope get() = session
}
