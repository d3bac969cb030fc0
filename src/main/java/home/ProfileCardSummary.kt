/*
 * Turns the badge source's unread talk count into a DisplayCount, and streams it only when the
 * count differs from the last one emitted.
 */
package home

import badge.BadgeSource
import badge.UnreadBadgeCountsSource
import app.display.DisplayCount
import io.reactivex.rxjava3.core.Observable

class ProfileCardSummary constructor(
        private val source: UnreadBadgeCountsSource)
    : BadgeSource {

    override val value: DisplayCount get() = DisplayCount(source.value.talkUnreadNum.toLong())

    override fun observeChanges(): Observable<DisplayCount> = source.observeChanges()
            .map { DisplayCount(it.talkUnreadNum.toLong()) }.distinctUntilChanged()
}
