/*
 * Gives ViewPager2 one page per JobKind, building the contents fragment for SALES and the
 * coming-soon fragment for COMING_SOON from the page position.
 */
package net.dorviria.component.main.welriNor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WelriNorJobKindTabAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    enum class JobKind { SALES, COMING_SOON }

    override fun getItemCount(): Int = JobKind.values().size

    override fun createFragment(position: Int): Fragment = when (position) {
        JobKind.SALES.ordinal -> WelriNorContentsFragment()
        JobKind.COMING_SOON.ordinal -> WelriNorComingSoonFragment()
        else -> throw IllegalStateException()
    }

    /**
     * Ids equal positions, so each page keeps a fixed identity.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
