/*
 * Holds an Eight search result adapter and a StringSource. AutoDisposable is delegated to an
 * AutoDisposeDelegate built from that adapter, and subscriptions returns this same object.
 */
package app.search.badge

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.person2.StringSource
import net.dorviria.component.search.ui.adapter.SearchResultForEightAdapter

class EightSearchResultDelegate(
    val eightAdapter: SearchResultForEightAdapter,
    val store: StringSource
) : AutoDisposable by AutoDisposeDelegate(eightAdapter) {
    /** Subscriptions that end with this delegate. */
    val subscriptions: AutoDisposable get() = this
}
