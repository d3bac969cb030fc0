/*
 * Maps a DisplayFlag to a DisplayDecision, reading the flag afresh on each call.
 */
package home.card

import app.webview.ValueSource

class DisplayDecisionValue(
    private val flag: DisplayFlag
) : ValueSource<DisplayDecision> {
    /**
     * Nothing is cached, so a flag change is seen by the next call even though observeChanges only
     * completes.
     */
    override fun getValue(): DisplayDecision =
        if (flag.isNeedToDisplay) DisplayDecision.NEED_TO_DISPLAY
        else DisplayDecision.NO_NEED_TO_DISPLAY

    // 変更は通知しない
    @Suppress("UNCHECKED_CAST")
    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<DisplayDecision> = io.reactivex.rxjava3.core.Observable.empty()
}
