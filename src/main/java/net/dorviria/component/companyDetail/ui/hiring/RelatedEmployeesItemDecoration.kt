/*
 * Sets horizontal spacing for the related-employees list. With two or fewer items, each item gets
 * only a 16dp left inset. With more items, the inner gap is the screen width minus all item widths
 * and both 16dp edges, halved, with a floor of 8dp. For example, a 1080px screen at 3x density
 * with three 300px items gives (1080-900-96)/2 = 42px. Items are then laid out as 48, 300, 42,
 * 300, 42, 300, 48, which fills 1080px.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import display.dipIntToPixels
import net.eightapp.R

class RelatedEmployeesItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Both sides are reset first because the Rect is reused across calls, and the short-list
        // path only sets the left side.
        outRect.left = 0
        outRect.right = 0

        val gapNarrow = dipIntToPixels(view.context, 16)
        // With two or fewer items, the right edge gets no inset and the row is not spread across
        // the screen.
        if (state.itemCount <= 2) {
            outRect.left = gapNarrow
            return
        }

        val width = view.resources.displayMetrics.widthPixels
        val itemWidth = view.resources.getDimension(R.dimen.related_employees_item_width).toInt()
        var gap = (width - itemWidth.times(state.itemCount) - dipIntToPixels(view.context, 16).times(2)) / 2
        // When the items overflow the screen width, the gap goes negative; the 8dp floor keeps a
        // minimum gap, and the row then scrolls.
        if (gap < dipIntToPixels(view.context, 8)) gap = dipIntToPixels(view.context, 8)

        // The first item keeps the narrow edge inset. The last item gets the computed gap plus a
        // narrow right inset. Every other item gets only the computed gap on its left.
        when (parent.getChildViewHolder(view).absoluteAdapterPosition) {
            0 -> outRect.left = gapNarrow
            state.itemCount - 1 -> {
                outRect.left = gap
                outRect.right = gapNarrow
            }
            else -> outRect.left = gap
        }
    }
}
