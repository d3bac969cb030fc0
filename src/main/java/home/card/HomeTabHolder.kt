/*
 * Presents one MutableValue<HomeTab> as both consumer and source. Every accept, read and
 * observation is forwarded to it, so all tab state lives in that wrapped value.
 */
package home.card

import io.reactivex.rxjava3.core.Observable

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource

class HomeTabHolder(
    private val tabState: MutableValue<HomeTab>
) : ValueConsumer<HomeTab>, ValueSource<HomeTab> {
    override fun accept(value: HomeTab) = tabState.accept(value)

    override fun observeChanges(): Observable<HomeTab> = tabState.observeChanges()

    override fun getValue(): HomeTab = tabState.getValue()
}
