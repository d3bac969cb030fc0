package net.dorviria.component.main.welriNor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WelriNorJobKindTabAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    enum class JobKind { SALES, COMING_SOON }

    /**
     * Each fragment is built on first request and then reused. Every later createFragment call for
     * a position returns that same instance.
     */
    private val contentsFragmentLazy = lazy { WelriNorContentsFragment() }
    private val comingSoonFragmentLazy = lazy { WelriNorComingSoonFragment() }

    override fun getItemCount(): Int = JobKind.values().size

    override fun createFragment(position: Int): Fragment = when (position) {
        JobKind.SALES.ordinal -> contentsFragmentLazy.value
        JobKind.COMING_SOON.ordinal -> comingSoonFragmentLazy.value
        else -> throw IllegalStateException()
    }

    /**
     * The ids equal positions, which works because the page count and order come from the fixed
     * JobKind enum.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
