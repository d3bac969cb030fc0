/*
 * Hosts the person search screen: a tabbed ViewPager of result pages plus a SearchView whose query
 * text feeds several stores. onCreate secures the window and clears earlier search results. It
 * then works through the injected PersonSearchTabBadgeController to set up the pager, the tab
 * badges, the query streams and the tag button, attaching each subscription and adding the
 * controller as a child. Results are cleared again in onPause, but only when the activity is
 * finishing. The activity also implements the controller's TabListener callbacks, which open tag
 * search or show an unauthorized dialog.
 */
package net.dorviria.component.search.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.kotlin.withLatestFrom
import javax.inject.Inject
import app.view.UiUtils
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import com.jakewharton.rxbinding4.viewpager.pageSelections
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.search.badge.PersonSearchTabBadgeController
import app.search.badge.TabBadgeObserver
import app.search.network.NetworkSearchUseCase as ClearSearchResultsUseCase
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.component.search.ui.viewBinder.SearchPersonActivityViewBinderSetupViewPagerClosure

class SearchPersonActivity : DaggerAppCompatActivity(), PersonSearchTabBadgeController.TabListener, AutoDisposable by AutoDisposeDelegate() {
    companion object

    /**
     * Injected under an import alias; its execute() is called both at creation and on finishing to
     * clear search results.
     */
    @Inject internal lateinit var clearSearchResultsUseCase: ClearSearchResultsUseCase
    @Inject lateinit var binder: PersonSearchTabBadgeController
    @Inject lateinit var activityIntentResolver: NavigationIntents

    override public fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // FLAG_SECURE stops screenshots and keeps the window's content out of non-secure displays
        // and the recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_search_person)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.applyActionBar(supportActionBar, true)
        // Clears any results left from an earlier search before the pages are shown.
        clearSearchResultsUseCase.execute().autoDispose()

        // Inside run, pagerAdapter, the badge stores, the query stores and listener resolve
        // against the controller, and this is the controller.
        binder.run {
            val root = findViewById<View>(android.R.id.content)

            val pager = root.findViewById<ViewPager>(R.id.pager)
            // Keeps every page except the visible one alive. With 3 pages the limit is 2, so
            // swiping never destroys a page. With 1 page the limit is 0, which ViewPager raises to
            // its default of 1.
            pager.offscreenPageLimit = pagerAdapter.count - 1
            pager.adapter = pagerAdapter
            pager.addOnPageChangeListener(SearchPersonActivityViewBinderSetupViewPagerClosure(this))

            val tabs = root.findViewById<TabLayout>(R.id.tab)
            // Reapplies badges whenever the adapter's data set changes, since tabs may be
            // recreated then. Registered first so it is notified after the tab strip rebuilds.
            pagerAdapter.registerDataSetObserver(TabBadgeObserver(binder, tabs))
            // Passing true has the tabs rebuilt from the adapter whenever its data set changes.
            tabs.setupWithViewPager(pager, true)
            // Draws the first badges now, before either badge store emits a change.
            updateTabBadges(tabs)

            // A change in either badge store redraws all tab badges, not only the one for the tab
            // that changed.
            badgeStoreColleagues
                    .changes()
                    .subscribe { updateTabBadges(tabs) }
                    .attach()
            badgeStoreEight
                    .changes()
                    .subscribe { updateTabBadges(tabs) }
                    .attach()

            val searchViewLayout = root.findViewById<SearchView>(R.id.search_view)
            val searchEditFrame = searchViewLayout.findViewById<View>(R.id.search_edit_frame)
            val params = searchEditFrame.layoutParams as LinearLayout.LayoutParams
            // Drops the edit frame's right margin so the text field reaches the search view's end.
            params.rightMargin = 0
            // One listener on the search view, shared: each subscription would replace the last one's.
            val searchViewChanges = searchViewLayout.queryTextChanges().share()

            // Each emitted query text is passed to queryStore.
            queryStore
                    .map(searchViewChanges)
                    .attach()
            // Pairs each query with whether a page other than the first is selected
            filterStore
                    .map(
                            searchViewChanges
                                    .withLatestFrom(
                                            pager.pageSelections()
                                                    .map { it != 0 }
                                    )
                    )
                    .attach()
            // userSettings is read once here, so messageStore stays wired or unwired for the life
            // of the screen, even if the team-member flag changes later.
            if (userSettings.value.isEightTeamMember) {
                messageStore
                        .map(searchViewChanges)
                        .attach()
            }

            // The repository receives every query as a String, including the initial one.
            searchViewChanges
                    .subscribe { searchQueryRepository.accept(it.toString()) }
                    .attach()

            val tagButtonImage = root.findViewById<View>(R.id.tag_button)
            tagButtonImage.setOnClickListener { listener.openTagSearch() }
        }
        addChild(binder)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the subscriptions this activity holds through autoDispose, after
        // super.onDestroy().
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Skipped when the activity is only paused or recreated for a configuration change, so
        // results survive those cases and are cleared only when the screen closes for good.
        if (isFinishing) {
            clearSearchResultsUseCase.execute()
                    .autoDispose()
        }
    }

    override fun openTagSearch() {
        startActivity(activityIntentResolver.skillIntents.tagSearchIntent())
    }

    override fun showUnauthorizedMessageDialog() {
        // Shows the unauthorized dialog with an empty string as its fragment tag.
        DialogShortcuts.showUnauthorized(supportFragmentManager, "")
    }
}
