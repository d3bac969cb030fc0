package home.card

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource

/**
 * Reads, writes and observes the tab through one MutableValue, so all three always agree.
 */
class HomeTabHolder(
    private val tabState: MutableValue<HomeTab>
) : ValueConsumer<HomeTab>, ValueSource<HomeTab> {
    override fun accept(value: HomeTab) = tabState.accept(value)

    override fun observeChanges(): zb.m_2<HomeTab> = tabState.observeChanges()

    override fun getValue(): HomeTab = tabState.value
}
