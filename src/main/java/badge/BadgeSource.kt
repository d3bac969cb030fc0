package badge

import app.display.DisplayCount
import io.reactivex.rxjava3.core.Observable

/** A count shown on a badge, read now or followed as it changes. */
interface BadgeSource {
    val value: DisplayCount

    fun observeChanges(): Observable<DisplayCount>
}
