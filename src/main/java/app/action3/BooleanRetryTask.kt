/*
 * Polls the social account endpoint until it reports a connected account, then starts a profile
 * card action and the first profile setting, and succeeds with true.
 */
package app.action3

import api.client.ApiProvider
import api.client.SocialAccountApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.persons2.PersonCardsUseCase
import app.preferences.AppPreferences
import app.userstatus.SocialAccount
import io.reactivex.rxjava3.core.BackpressureStrategy
import net.dorviria.datasource.sqlite.Card
import java.util.Objects
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Polls every five seconds, starting at once.
 */
internal class BooleanRetryTask(
    override val scope: ScreenStateDispatcher,
    val store: ApiProvider<SocialAccountApi>,
    val settings: PersonCardsUseCase,
    val repository: AppPreferences
) : SingleUseCase<Boolean> {

    override fun getSingle(): Single<Boolean> {
        val unit = TimeUnit.SECONDS
        val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        val ticks = Flowable.interval(0L, 5L, unit, scheduler)
        // With a concurrency of 1, at most one poll request is open at a time.
        val polled = ticks.flatMap({ store.get().getEightLoginAccount().toFlowable(BackpressureStrategy.DROP) }, false, 1, Flowable.bufferSize())
        val mapped = polled.map { SocialAccount.from(it.get("social_account")) }
        val remapped = mapped.map { it.isConnected() }
        // Retrying with no limit resubscribes after any error and restarts the ticks at zero
        // delay, so failures never reach the caller.
        val wrapped = remapped.retry()
        // False results are dropped, so the Single only ever succeeds with true, and the first
        // true cancels the polling.
        val filtered = wrapped.filter { it }
        val single = filtered.firstOrError()
        return single.doOnSuccess {
            settings.execute(Card.CardKind.Profile)
            repository.startFirstProfileSetting()
        }
    }
}
