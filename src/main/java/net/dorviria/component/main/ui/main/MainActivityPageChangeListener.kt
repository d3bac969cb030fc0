/*
 * Turns a ViewPager page selection into app state and toolbar visibility. It maps the selected
 * position to a MainPagerAdapter.MainTab and pushes the matching HomeTab into the presenter's
 * homeTabState. It then shows or hides the tab view and the toolbar for that page. The two scroll
 * callbacks are empty, so onPageSelected does all the work.
 */
package net.dorviria.component.main.ui.main

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import home.card.HomeTab
import app.ui2.BottomTabController

class MainActivityPageChangeListener(
    private val presenter: BottomTabController,
    private val tabView: View,
    private val toolbar: Toolbar
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * The position is used as an index into homeTabItems, the same list MainPagerAdapter uses in
     * getItem, so page order and tab order stay aligned. For example, position 2 yields CAREER,
     * pushes HomeTab.CAREER and hides both views.
     */
    override fun onPageSelected(position: Int) {
        val homeTabItems = MainPagerAdapter.MainTab.homeTabItems
        val selectedMainTab = homeTabItems[position]
        val targetHomeTab = when (selectedMainTab) {
            MainPagerAdapter.MainTab.HOME -> HomeTab.HOME
            MainPagerAdapter.MainTab.CONTACT -> HomeTab.CONTACTS
            MainPagerAdapter.MainTab.CAREER -> HomeTab.CAREER
            MainPagerAdapter.MainTab.MY_PAGE -> HomeTab.MY_PAGE
        }
        presenter.homeTabState.accept(targetHomeTab)

        // 各ページ毎のツールバーの表示状態をここで更新
        when (selectedMainTab) {
            MainPagerAdapter.MainTab.HOME -> {
                tabView.visibility = View.VISIBLE
                toolbar.visibility = View.GONE
            }
            MainPagerAdapter.MainTab.CONTACT -> {
                tabView.visibility = View.VISIBLE
                toolbar.visibility = View.GONE
            }
            MainPagerAdapter.MainTab.CAREER -> {
                tabView.visibility = View.GONE
                toolbar.visibility = View.GONE
            }
            MainPagerAdapter.MainTab.MY_PAGE -> {
                tabView.visibility = View.GONE
                toolbar.visibility = View.VISIBLE
            }
        }
    }
}
