package app.ads

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.feed.ads.AdRepository
import app.session.SessionSource
import io.reactivex.rxjava3.core.Single

/**
 * Stand-in for the ad service's loader: this project does not rebuild the ad service, so this use
 * case requests and loads no ads. MainActivity runs it on every resume and session change; it
 * completes at once without saving anything into [adRepository], so the feed shows no ads.
 *
 * The injector (MainActivityComponent, where it is named LoadAdsUseCase) hands it the executor, the
 * ad repository and the current session store; the real loader saved each ad it received into
 * [adRepository] for the current session.
 */
class AdRequirementUseCase(
    private val scheduler: ScreenStateDispatcher,
    @JvmField val adRepository: AdRepository,
    private val currentSessionStore: SessionSource
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() = scheduler

    override fun getSingle(): Single<Unit> = Single.just(Unit)
}
