/*
 * Makes one page per SearchTagKind in declaration order, so a page's position equals its kind's
 * ordinal. TagSearchActivity uses that same mapping for tab titles and for the saved selection, so
 * reordering the kinds reorders the pages.
 */
package net.dorviria.component.label.ui.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import searchtag.SearchTagKind

class TagListFragmentPagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity), AutoDisposable by AutoDisposeDelegate() {
    override fun createFragment(position: Int): Fragment {
        return when (SearchTagKind.values()[position]) {
            SearchTagKind.SKILL -> SkillTagListFragment()
            SearchTagKind.MY_TAG -> MyTagListFragment()
        }
    }

    override fun getItemCount(): Int = SearchTagKind.values().size
}
