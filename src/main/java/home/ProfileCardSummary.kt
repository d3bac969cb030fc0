package home

import badge.BadgeSource
import badge.UnreadBadgeCountsSource
import androidx.activity.support.CallbackDispatcher
import app.display.DisplayCount
import io.reactivex.rxjava3.core.Observable as Observable2
class ProfileCardSummary constructor(
        private val source: UnreadBadgeCountsSource)
    : BadgeSource {

    override val value: DisplayCount get() = DisplayCount(source.value.talkUnreadNum)

    /**
     * Repeated counts are dropped, so other badge changes don't emit.
     */
    override fun observeChanges(): Observable2<DisplayCount> = source.observeChanges()
            .map(CallbackDispatcher(this, 25)).distinctUntilChanged()
}
