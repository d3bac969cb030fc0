/*
 * Gives every item except adapter position 0 a left gap, so gaps fall only between items and never
 * before the first or after the last.
 */
package net.dorviria.common.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import display.DisplayUnits

/**
 * リスト項目間の横方向paddingを加えるitemDecoration。
 * 先頭項目の前とリスト末尾に間隔を空けないよう先頭項目は考慮しない。
 */
class HorizontalPaddingDecoration(
    val context: Context,
    val padding: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = 0
        outRect.right = 0
        val position = parent.getChildViewHolder(view).absoluteAdapterPosition
        // The gap is the value DisplayUnits.dipIntToPixels returns for padding, recomputed on
        // every call with the context given at construction.
        if (position != 0) outRect.left = DisplayUnits.dipIntToPixels(context, padding)
    }
}
