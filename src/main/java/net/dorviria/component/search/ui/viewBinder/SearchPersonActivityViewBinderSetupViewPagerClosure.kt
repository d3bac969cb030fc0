/*
 * Maps each newly selected ViewPager page to a search scope through the controller's tab store and
 * runs that scope's side effects, ignoring every scope other than COLLEAGUES and EIGHT.
 */
package net.dorviria.component.search.ui.viewBinder

import androidx.viewpager.widget.ViewPager
import app.search.badge.PersonSearchTabBadgeController
import app.search2.SearchScope

class SearchPersonActivityViewBinderSetupViewPagerClosure(
    val binder: PersonSearchTabBadgeController
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // The position indexes tabStore directly, so tabStore must hold one scope per page in
        // pager order.
        val tab = binder.tabStore[position]
        when (tab) {
            SearchScope.COLLEAGUES -> {
                binder.countStore.logIntCode(501100110)
            }
            SearchScope.EIGHT -> {
                // The unauthorized dialog is shown, but the "search_eight_users" event below is still
                // sent either way.
                if (!binder.userSettings.value.isAuthorized()) {
                    binder.listener.showUnauthorizedMessageDialog()
                }
                binder.tabBadgeStore.subscribeTopic("search_eight_users")
            }
            else -> {}
        }
    }
}
