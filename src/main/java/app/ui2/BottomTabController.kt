/*
 * Connects the main screen's ViewPager to a bottom navigation bar, logs every tab selection, and
 * shows or removes red badges on tab items. bind must run before anything reads
 * bottomNavigationView. It installs the adapter and page listener, routes each item selection to a
 * pager position, and then selects the initial tab through that same listener. The camera item is
 * not a pager page: selecting it opens the camera through the Navigator, and the listener returns
 * false, so the bar keeps its previous selection.
 */
package app.ui2

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.tab.navigation.TabClickListener
import androidx.core.content.ContextCompat
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.factory.UserIconBinder
import app.person2.StringSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import useroption.BitmapStream
import app.view.PushMessagingService
import badge.HomeBadgeRepositoryImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import counter.ActivityModule
import home.card.HomeTabHolder
import net.eightapp.R
import net.dorviria.component.main.ui.main.MainActivityPageChangeListener
import net.dorviria.component.main.ui.main.MainPagerAdapter
import net.dorviria.domain.main.MainActivityInitialViewKind
import scan.MemoDraftSource

class BottomTabController(
    private val iconBinder: Navigator,
    private val pagerAdapter: MainPagerAdapter,
    private val badgeIconBinder: IconBinder,
    private val tabPresenter: MemoDraftSource,
    private val analyticsStore: HomeBadgeRepositoryImpl,
    private val counterStore: ActivityModule,
    private val tracker: ActionLogger,
    private val eventLogger: PushMessagingService,
    val homeTabState: HomeTabHolder,
    private val personNameStore: StringSource,
    private val myProfileIconStore: BitmapStream,
    private val careerStore: UserIconBinder,
    private val context: Context,
) : AutoDisposable by AutoDisposeDelegate(badgeIconBinder) {

    /**
     * Null until bind stores the navigation view found under its root.
     */
    var bottomNavigationView: BottomNavigationView? = null

    /**
     * Of these callbacks, only openCamera is called in this class, from the camera item.
     */
    interface Navigator {
        fun openSearch()
        fun openMessage()
        fun openNews()
        fun openEditLabel()
        fun openCamera()
    }

    /**
     * getOrCreateBadge reuses an item's existing badge, so repeated calls with visible true keep a
     * single badge and only repaint it red; false removes it.
     */
    fun setBadgeVisible(
        bottomNavigationView: BottomNavigationView,
        itemId: Int,
        visible: Boolean,
    ) {
        if (visible) {
            bottomNavigationView.getOrCreateBadge(itemId)
                .apply {
                    setBackgroundColor(ContextCompat.getColor(bottomNavigationView.context, R.color.red))
                }
        } else {
            bottomNavigationView.removeBadge(itemId)
        }
    }

    /**
     * Logs one code per known tab id and ignores any other id. It runs on every selection,
     * including the one made by selectInitialTab. The camera tab also subscribes the push service
     * to the scan_intent topic before logging, and the career tab logs a screen view instead of an
     * int code.
     */
    fun onTabClicked(tabId: Int) {
        when (tabId) {
            R.id.bottomtab_home -> tracker.logIntCode(999001000)
            R.id.bottomtab_contact -> tracker.logIntCode(999001001)
            R.id.bottomtab_camera -> {
                eventLogger.subscribeTopic("scan_intent")
                tracker.logIntCode(999001004)
            }
            R.id.bottomtab_career -> tracker.logScreenView(ActionId(999001010))
            R.id.bottomtab_my_page -> tracker.logIntCode(999001003)
        }
    }

    /**
     * Wires the main screen under root: the pager gets the tab pages and follows the bottom
     * navigation, and the first tab is selected.
     */
    fun bind(root: View, initialView: MainActivityInitialViewKind) {
        val viewPager = root.findViewById<ViewPager>(R.id.main_view_pager)
        val navigationView = root.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigationView = navigationView
        viewPager.adapter = pagerAdapter
        // Every tab stays: the others stop at STARTED (MainPagerAdapter), with their views and subscriptions.
        viewPager.offscreenPageLimit = pagerAdapter.count - 1
        viewPager.addOnPageChangeListener(
            MainActivityPageChangeListener(this, root.findViewById(R.id.main_tab_view), root.findViewById<Toolbar>(R.id.tool_bar))
        )
        navigationView.setOnNavigationItemSelectedListener { item ->
            onTabClicked(item.itemId)
            if (item.itemId == R.id.bottomtab_camera) {
                iconBinder.openCamera()
                // Returning false keeps the previously selected item highlighted, since the camera
                // has no page to show.
                false
            } else {
                val position = MainPagerAdapter.MainTab.fromItemId(item.itemId).position()
                // The target tab's fragment is notified before the pager switches.
                (pagerAdapter.getItem(position) as? TabClickListener)?.onDifferentTabFromPreviousClick()
                // Passing false switches pages without the smooth-scroll animation.
                viewPager.setCurrentItem(position, false)
                true
            }
        }
        // Called last, so the adapter and listener already exist. Setting selectedItemId fires the
        // listener, which logs the tab and moves the pager.
        selectInitialTab(navigationView, initialView)
    }

    /**
     * The when is an expression, so it must cover every kind. For Camera, the listener opens the
     * camera and rejects the selection, which leaves the bar on its default item.
     */
    fun selectInitialTab(
        bottomNavigationView: BottomNavigationView,
        kind: MainActivityInitialViewKind,
    ) {
        bottomNavigationView.selectedItemId = when (kind) {
            is MainActivityInitialViewKind.Home -> R.id.bottomtab_home
            MainActivityInitialViewKind.Contacts -> R.id.bottomtab_contact
            MainActivityInitialViewKind.Camera -> R.id.bottomtab_camera
            is MainActivityInitialViewKind.Career -> R.id.bottomtab_career
            MainActivityInitialViewKind.MyPage -> R.id.bottomtab_my_page
        }
    }
}
