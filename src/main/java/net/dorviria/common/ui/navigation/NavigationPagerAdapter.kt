/*
 * Pager adapter whose page objects are ViewProviders. A page matches a view when the provider's
 * view is that same view, and destroying a page detaches that view from the container.
 */
package net.dorviria.common.ui.navigation

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ui.views.ViewProvider

class NavigationPagerAdapter : PagerAdapter() {

    override fun getCount(): Int {
        throw NullPointerException()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Any page object that is not a ViewProvider throws IllegalStateException, both here and
        // in destroyItem.
        val viewProvider = obj as? ViewProvider ?: throw IllegalStateException()
        return viewProvider.view == view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        throw NullPointerException()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val viewProvider = obj as? ViewProvider ?: throw IllegalStateException()
        container.removeView(viewProvider.view)
    }
}
