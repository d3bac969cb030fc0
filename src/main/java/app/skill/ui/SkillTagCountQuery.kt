package app.skill.ui

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.skilltag2.SkillTagGroupsPreloader
import app.rx.dispatch.RequestIdMapper

class SkillTagCountQuery(
    val session: UseCaseDispatcher,
    val groupsSource: SkillTagGroupsPreloader,
    val welroLioQuery: SkillTagGroupsQuery,
): SingleUseCase<Unit> {
    /**
     * Preloads the groups, then chains on through RequestIdMapper with this query.
     */
    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        return groupsSource.preload()
            .j(RequestIdMapper(this, 17))
    }

    override val scope get() = session
}
