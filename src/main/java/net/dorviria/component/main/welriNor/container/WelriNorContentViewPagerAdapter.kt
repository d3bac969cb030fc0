/*
 * Supplies a ViewPager2 with one fragment per entry of pages: a coming-soon placeholder for an
 * empty entry, or a contents fragment for the entry's category.
 */
package net.dorviria.component.main.welriNor.container

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.requirement.ActionLogCategory
import career.tab.WelriNorContent
import net.dorviria.component.main.welriNor.content.WelriNorComingSoonFragment
import net.dorviria.component.main.welriNor.content.WelriNorContentsFragment

class WelriNorContentViewPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    /**
     * Both getItemCount and createFragment read this list, so the page count and each position's
     * fragment come from it.
     */
    @JvmField
    var pages: List<WelriNorContent> = emptyList()

    /**
     * Position indexes pages directly; for example, [Content(SALES), EmptyContent] yields a SALES
     * contents fragment at 0 and a coming-soon fragment at 1.
     */
    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        return when (page) {
            WelriNorContent.EmptyContent -> WelriNorComingSoonFragment()
            is WelriNorContent.Content -> when (page.tabKind) {
                ActionLogCategory.SALES -> WelriNorContentsFragment.newInstance(ActionLogCategory.SALES)
                ActionLogCategory.MARKETING -> WelriNorContentsFragment.newInstance(ActionLogCategory.MARKETING)
            }
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }
}
