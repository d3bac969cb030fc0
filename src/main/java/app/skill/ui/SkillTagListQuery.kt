package app.skill.ui

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import api.client.ApiProvider
import api.client.GalriLiaApi
import mapper.ApiParamMapper
import galrilia.SkillTagEditor

class SkillTagListQuery(
    val session: UseCaseDispatcher,
    val dbProvider: ApiProvider<GalriLiaApi>,
    val welroLioSource: SkillTagEditor,
    val taggingsSource: SkillTagPersonQuery
): SingleUseCase<Unit> {
    /**
     * Sends all currently selected skill tag ids as one JSON parameter, then reloads the user's
     * skill taggings through taggingsSource.
     */
    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        val rawSkillTagIds = welroLioSource.getSkillTagIds()
        val skillTagIdsJson = ApiParamMapper.buildSkillTagIdsJson(rawSkillTagIds)
        val single = dbProvider.get()
            .createPublicSkillTaggings(skillTagIdsJson)
            .toSingleDefault(Unit)
        return single.flatMap { taggingsSource.getSingle() }
    }

    override val scope get() = session
}
