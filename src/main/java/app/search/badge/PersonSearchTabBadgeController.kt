/*
 * Gives each tab of a TabLayout a badge layout and fills the badges from two badge sources. It
 * also forwards disposable management to a delegate built around the pager adapter.
 * updateTabBadges needs the TabLayout to hold at least as many tabs as the adapter reports. It can
 * be rerun whenever the adapter changes, because it only sets a custom view on tabs that have
 * none. TabListener declares the callbacks a host implements for tag search and the unauthorized
 * dialog.
 */
package app.search.badge

import io.reactivex.rxjava3.disposables.Disposable

import com.google.android.material.tabs.TabLayout

import android.widget.TextView

import app.actionlog.ActionLogger
import callback.StringConsumer
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.search2.SearchResultBadge
import app.state.SectionList
import app.state.StringObservableSource
import app.userstatus.UserStatusRepository
import app.view.PushMessagingService
import app.view.ViewUtils


import net.eightapp.R
import net.dorviria.component.search.ui.adapter.SearchPersonFragmentPagerAdapter

import transform.Mapper

class PersonSearchTabBadgeController(
    val pagerAdapter: SearchPersonFragmentPagerAdapter,
    val listener: TabListener,
    val queryStore: Mapper<CharSequence>,
    val filterStore: Mapper<Pair<CharSequence, Boolean>>,
    val messageStore: Mapper<CharSequence>,
    val userSettings: UserStatusRepository,
    val badgeStoreColleagues: StringObservableSource,
    val badgeStoreEight: StringObservableSource,
    val searchQueryRepository: StringConsumer,
    val countStore: ActionLogger,
    val tabBadgeStore: PushMessagingService,
    val tabStore: SectionList,
) : AutoDisposable {

    val disposables = AutoDisposeDelegate(pagerAdapter)

    /**
     * Sets custom views on tabs that need badges
     */
    fun updateTabBadges(tabLayout: TabLayout) {
        for (i in 0 until pagerAdapter.count) {
            // checkNotNull throws IllegalStateException if the TabLayout has fewer tabs than
            // pagerAdapter.count.
            val tab = checkNotNull(tabLayout.getTabAt(i))
            if (tab.customView == null) {
                tab.setCustomView(R.layout.tab_badgeable)
            }
        }

        // Only with three or more pages is index 1 given the colleagues badge. For example, with 3
        // pages, tab 1 gets the colleagues badge and tab 2 gets the other one.
        if (pagerAdapter.count > 2) {
            val myCompanyTab = tabLayout.getTabAt(1)?.customView
                ?.findViewById<TextView>(R.id.count_badge)
            if (myCompanyTab != null) {
                bindBadge(myCompanyTab, badgeStoreColleagues.value)
            }
        }

        // The last page always gets the badgeStoreEight badge, so with 2 pages that is tab 1.
        val eightTab = tabLayout.getTabAt(pagerAdapter.count - 1)?.customView
            ?.findViewById<TextView>(R.id.count_badge)

        if (eightTab != null) {
            bindBadge(eightTab, badgeStoreEight.value)
        }
    }

    fun bindBadge(view: TextView, badge: SearchResultBadge) {
        // Empty badge text hides the view, and any non-empty text shows it.
        ViewUtils.setVisible(view, badge.value.isNotEmpty())
        view.text = badge.value
    }

    interface TabListener {
        fun openTagSearch()
        fun showUnauthorizedMessageDialog()
    }

    override fun dispose() {
        disposables.dispose(null)
    }

    /**
     * Extension that lets a subscription chain .attach() to join the untagged disposables held by
     * the delegate.
     */
    fun Disposable.attach() {
        disposables.add(this)
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }
}
