/*
 * Supplies a fixed list of prebuilt page holders to a ViewPager. instantiateItem adds a holder's
 * view to the container and returns the holder itself as the page key, which isViewFromObject and
 * destroyItem then unwrap to reach the view.
 */
package net.dorviria.component.companyDetail.ui.createCompanyAccount

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.layoutholder.LayoutHolder

class PageItemPagerAdapter(
    private val navigationPages: List<LayoutHolder>
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Any key that is not a LayoutHolder throws, because every key should come from
        // instantiateItem.
        val view = (obj as? LayoutHolder)?.view ?: throw IllegalStateException()
        container.removeView(view)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = navigationPages[position]
        container.addView(page.view)
        return page
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return ((obj as? LayoutHolder) ?: throw IllegalStateException()).view == view
    }

    override fun getCount(): Int {
        return navigationPages.size
    }
}
