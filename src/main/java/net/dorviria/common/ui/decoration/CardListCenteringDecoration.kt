/*
 * Computes both offsets once from the whole display width and applies them per item in
 * getItemOffsets.
 */
package net.dorviria.common.ui.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * カードが画面中央に来るように、位置 1 の項目の左と末尾項目の右に余白を付けるitemDecoration。
 */
class CardListCenteringDecoration(
    spacePixelling: Float,
    cardPixelWidth: Float,
) : RecyclerView.ItemDecoration() {
    /**
     * Example: a 1080 px wide display and a 900 px card give (1080 - 900) / 2 = 90; with 16 px
     * spacing leftOffset is 74.
     */
    val rightOffset: Int =
        (Resources.getSystem().displayMetrics.widthPixels - cardPixelWidth.toInt()) / 2
    val leftOffset = rightOffset - spacePixelling.toInt()
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = 0
        outRect.right = 0

        val position = parent.getChildViewHolder(view).adapterPosition
        when (position) {
            // With exactly two items position 1 is also the last; when takes the first match, so
            // that item gets only the left offset.
            1 ->
                outRect.left = leftOffset
            state.itemCount - 1 ->
                outRect.right = rightOffset
        }
    }
}
