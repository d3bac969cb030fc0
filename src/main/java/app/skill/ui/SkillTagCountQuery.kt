/*
 * Runs the skill tag group preload and, once that succeeds, SkillTagGroupsQuery, emitting that
 * query's result. An error from the preload skips the second step.
 */
package app.skill.ui

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.skilltag2.SkillTagGroupsPreloader

class SkillTagCountQuery(
    val session: UseCaseDispatcher,
    val groupsSource: SkillTagGroupsPreloader,
    val welroLioQuery: SkillTagGroupsQuery,
): SingleUseCase<Unit> {
    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        return groupsSource.getSingle()
            .flatMap { welroLioQuery.getSingle() }
    }

    override val scope get() = session
}
