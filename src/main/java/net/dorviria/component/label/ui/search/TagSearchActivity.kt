/*
 * Shows tag lists in tabs, one for each SearchTagKind. It restores the last selected kind from
 * SelectedSearchTagKindStore and sends each newly selected kind to the TagDataSource. Pages come
 * from the injected pager adapter, and TabLayoutMediator titles them with the same
 * position-to-ordinal mapping. The starting page is set before the page-change callback is
 * registered, so restoring the saved page does not send that kind back.
 */
package net.dorviria.component.label.ui.search

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.DaggerAppCompatActivity
import extensions.getOrThrow
import javax.inject.Inject
import net.eightapp.R
import searchtag.SearchTagKind
import searchtag.SelectedSearchTagKindStore
import app.tag.TagDataSource
import app.view.UiUtils

class TagSearchActivity :
    DaggerAppCompatActivity() {
    @Inject lateinit var tagListFragmentPagerAdapter: TagListFragmentPagerAdapter
    @Inject lateinit var selectedSearchTagKindStore: SelectedSearchTagKindStore
    @Inject lateinit var updateSelectedSearchTagUseCase: TagDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tag_search)
        setSupportActionBar(findViewById(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.search_tags_title)

        val tab: TabLayout = findViewById(R.id.tab)
        val pager: ViewPager2 = findViewById(R.id.pager)

        pager.adapter = tagListFragmentPagerAdapter
        // attach needs the pager's adapter to be set already, and it builds one tab for each page.
        TabLayoutMediator(tab, pager) { tabItem, position ->
            tabItem.setCustomView(R.layout.tab_blue_badge)
            tabItem.text = when (SearchTagKind.values()[position]) {
                SearchTagKind.SKILL -> getString(R.string.skill_tag)
                SearchTagKind.MY_TAG -> getString(R.string.skill_tab_my_tags)
            }
        }.attach()
        // Jumps straight to the page without animation; for example, a stored kind with ordinal 1
        // opens the second page.
        pager.setCurrentItem(selectedSearchTagKindStore.selectedKind.ordinal, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateSelectedSearchTagUseCase.execute(SearchTagKind.values()[position])
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button closes this activity instead of moving to a parent screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun TabLayout.getTabAt(tabKind: SearchTagKind): TabLayout.Tab? {
        // The Int argument resolves to TabLayout's own getTabAt, so the tab index is the kind's
        // ordinal, the same index the pager uses.
        val tab = getTabAt(tabKind.ordinal)
        tab.getOrThrow { "tabKind is $tabKind" }
        return tab
    }

    private fun bindBadgeCount(tab: TabLayout.Tab, count: Int) {
        // customView is non-null only after the mediator has set it on the tab.
        val badgeView = tab.customView!!.findViewById<TextView>(R.id.count_badge)
        // A count of 0 or less hides the badge, and a count of 3, for example, shows it with the
        // text "3".
        badgeView?.visibility = if (count > 0) View.VISIBLE else View.GONE
        badgeView?.text = count.toString()
    }

    companion object
}
