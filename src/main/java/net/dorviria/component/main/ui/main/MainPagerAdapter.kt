/*
 * Supplies the four main pages to a ViewPager, ordered by MainTab.homeTabItems, and pairs each tab
 * with a bottom-tab menu item id. Each fragment is created lazily on its first getItem call, and
 * later calls return that same instance. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, the library
 * moves only the current page to the resumed state.
 */
package net.dorviria.component.main.ui.main

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.eightapp.R
import net.dorviria.component.main.welriNor.container.WelriNorFragment
import net.dorviria.component.main.ui.main.contact.ContactsFragment
import net.dorviria.component.main.ui.main.home.HomeFragment
import net.dorviria.component.myPage.ui.MyPageFragment

class MainPagerAdapter(fm: FragmentManager, context: Context) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val homeFragment by lazy { HomeFragment() }
    private val contactsFragment by lazy { ContactsFragment() }
    private val welriNorFragment by lazy { WelriNorFragment() }
    private val myPageFragment by lazy { MyPageFragment() }

    enum class MainTab(@param:IdRes val itemId: Int) {
        HOME(R.id.bottomtab_home),
        CONTACT(R.id.bottomtab_contact),
        CAREER(R.id.bottomtab_career),
        MY_PAGE(R.id.bottomtab_my_page);

        companion object {
            val homeTabItems = listOf(HOME, CONTACT, CAREER, MY_PAGE)

            /**
             * Maps a bottom-tab menu item id back to its tab. An id that matches no entry makes
             * error() throw IllegalStateException.
             */
            fun fromItemId(itemId: Int): MainTab {
                return values().firstOrNull { it.itemId == itemId }
                    ?: error("itemId is $itemId")
            }
        }

        /**
         * Gives this tab's index in homeTabItems, which is also its pager page position; for
         * example, MY_PAGE gives 3.
         */
        fun position(): Int = homeTabItems.indexOf(this)
    }

    override fun getCount(): Int = MainTab.homeTabItems.size

    override fun getItem(position: Int): Fragment {
        return when (MainTab.homeTabItems[position]) {
            MainTab.HOME -> homeFragment
            MainTab.CONTACT -> contactsFragment
            MainTab.CAREER -> welriNorFragment
            MainTab.MY_PAGE -> myPageFragment
        }
    }
}
