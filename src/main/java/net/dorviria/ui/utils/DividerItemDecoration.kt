/*
 * Draws a divider drawable under RecyclerView children and reserves its height below every item.
 * The drawable comes from the theme's listDivider when none is passed. The left inset is given in
 * dip and converted to pixels once at construction. Each divider runs from the parent's left
 * padding plus that inset to the parent's right padding.
 */
package net.dorviria.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import display.dipIntToPixels

/** List item dividers in a [RecyclerView]. */
class DividerItemDecoration(
        context: Context,
        divider: Drawable? = null,
        inDip_leftPadding: Int = 0,
        private val includeLastDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable
    private val leftPadding: Int

    init {
        if (divider == null) {
            context.obtainStyledAttributes(ATTRS).also {
                // Throws if the theme defines no listDivider.
                this.divider = it.getDrawable(0)!!
                it.recycle()
            }
        } else {
            this.divider = divider
        }
        leftPadding = dipIntToPixels(context, inDip_leftPadding)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + leftPadding
        val right = parent.width - parent.paddingRight
        // By default the last visible child gets no divider: with 5 children 4 are drawn, or 5
        // with includeLastDivider.
        for (i in 0 until parent.childCount - (if (includeLastDivider) 0 else 1)) {
            val child = parent.getChildAt(i)
            // The divider starts just below the child's bottom margin.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Space is reserved under every item, the last one included, whether or not its divider is
        // drawn.
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    private companion object {

        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
