package app.search.badge

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.person2.StringSource
import app.userstatus.UserStatusRepository
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter

/**
 * Disposal is delegated through AutoDisposeDelegate built from meAdapter; callback and repository
 * are only held here.
 */
class MeSearchResultDelegate(
    private val callback: Callback,
    private val meAdapter: SearchResultForMeAdapter,
    private val queryStore: StringSource,
    private val userStatusRepository: UserStatusRepository
) : AutoDisposable by AutoDisposeDelegate(meAdapter) {
    /** The result list's adapter. */
    val adapter: SearchResultForMeAdapter get() = meAdapter

    /** The search query. */
    val store: StringSource get() = queryStore

    /** The user status (whether the user may inquire about an Eight team). */
    val userStatusSubject: UserStatusRepository get() = userStatusRepository

    /** Subscriptions that end with this delegate. */
    val disposables: AutoDisposable get() = this

    /** Runs the creator's hook (the premium promotion link of the empty result view). */
    val clickAction: () -> Unit = { callback.run() }

    /**
     * Single no-argument hook supplied by the creator of this delegate.
     */
    interface Callback {
        fun run()
    }
}
