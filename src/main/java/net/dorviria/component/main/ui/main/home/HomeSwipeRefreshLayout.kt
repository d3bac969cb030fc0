/*
 * Swipe-to-refresh layout that drops touches landing in a fixed-height empty band at the top of
 * its RecyclerView's content. The band is measured in content coordinates, so it scrolls away with
 * the list.
 */
package net.dorviria.component.main.ui.main.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import net.dorviria.common.ui.views.EightSwipeRefreshLayout

class HomeSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : EightSwipeRefreshLayout(context, attrs) {

    /**
     * Resolved on first touch, after children are attached; first() throws if no direct child is a
     * RecyclerView.
     */
    private val targetLazy: Lazy<RecyclerView> = lazy {
        (0 until childCount)
            .map { getChildAt(it) }
            .mapNotNull { it as? RecyclerView }
            .first()
    }

    private val emptyAreaHeightLazy: Lazy<Float> = lazy {
        context.resources.getDimension(R.dimen.home_item_empty_area_height)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 空部分が押された場合は何もしない
        val touchPoint = target.computeVerticalScrollOffset() + (event?.y?.toInt() ?: 0)
        // Example: a 30px scroll plus a touch at y=50 gives 80, which falls inside a 120px band
        // and is dropped. At a 100px scroll the same touch gives 150 and passes through.
        return if (touchPoint < emptyAreaHeight) {
            false
        } else {
            super.dispatchTouchEvent(event)
        }
    }

    private val emptyAreaHeight: Float
        get() = emptyAreaHeightLazy.value

    private val target: RecyclerView
        get() = targetLazy.value
}
