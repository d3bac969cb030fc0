package app.action3

import api.client.ApiProvider
import api.client.SocialAccountApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.persons2.PersonCardsUseCase
import app.preferences.AppPreferences
import hc.d0_2
import hc.w_2
import hc.z_2
import java.util.Objects
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Flowable as f_2
import io.reactivex.rxjava3.core.Single as s_2

/**
 * Polls every five seconds, starting at once.
 */
internal class BooleanRetryTask(
    override val scope: ScreenStateDispatcher,
    val store: ApiProvider<SocialAccountApi>,
    val settings: PersonCardsUseCase,
    val repository: AppPreferences
) : SingleUseCase<Boolean> {

    override fun getSingle(): s_2<Boolean> {
        val unit = TimeUnit.SECONDS
        val scheduler: nc.b_2 = vc.a_2.b
        // These checks guard the unit and scheduler before they are handed to the tick source.
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // The initial delay is 0 and the period is 5, both clamped to zero or more, so the first
        // tick fires at once and the rest follow every five seconds.
        val ticks = hc.t_2(Math.max(0L, 0L), Math.max(0L, 5L), scheduler)
        // The 1 passed here allows one inner request at a time, so a poll never overlaps the one
        // before it.
        val polled = z_2(ticks).e(fl.b_2(this, 2), 1, f_2.s)
        val mapped = w_2(polled, ag.m_2.w)
        val remapped = w_2(mapped, kf.c0_2.B)
        val wrapped = d0_2(remapped)
        val filtered = hc.m_2(wrapped, androidx.constraintlayout.core.state.g_2.w)
        // The polling chain is turned into a single result, so one value ends the stream instead
        // of every tick.
        val single = hc.j_2(filtered)
        return io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(single, ag.t_2(this, 3))
    }
}
