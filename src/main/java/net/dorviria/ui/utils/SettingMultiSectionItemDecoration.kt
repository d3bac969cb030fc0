/*
 * Draws dividers between adjacent visible RecyclerView children using the theme's listDivider and
 * fails at construction if there is none. A divider is indented 16dp while neighbouring items
 * share a view type. Each visible child except the last is examined, so no divider is drawn below
 * the final visible one. A child that has no adapter position is reported to Crashlytics and
 * skipped rather than drawn.
 */
package net.dorviria.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import display.dipIntToPixels

/**
 * 区切り線。ビュータイプが変わる境目では左端から全幅で描く
 */
class SettingMultiSectionItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable

    private val useSectionBreaks: Boolean = true

    init {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
                ?: throw IllegalStateException("no default listDivider in style")
        styledAttributes.recycle()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Converted from dip on every draw call, so it follows the current context's density.
        val defaultOffset = dipIntToPixels(context, 16)
        val right = parent.width - parent.paddingRight
        // Nothing is drawn until an adapter is set, because view types are read from it.
        val adapter = parent.adapter ?: return

        val childCount = parent.childCount
        // With 0 or 1 children there is no pair to separate.
        if (childCount <= 1) {
            return
        }
        // Indices stop at childCount - 2: with 4 children, dividers go under children 0, 1 and 2.
        for (i in 0..(childCount - 2)) {
            val childAt = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(childAt)
            // Detached or changing children can report NO_POSITION, and without a position no view
            // type can be read.
            if (pos == RecyclerView.NO_POSITION) {
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("NO_POSITION : i = $i"))
                continue
            }
            val top = childAt.bottom + (childAt.layoutParams as RecyclerView.LayoutParams).bottomMargin
            val bottom = top + divider.intrinsicHeight
            if (useSectionBreaks) {
                val view = adapter.getItemViewType(pos)
                // Compares with the next adapter position: for view types 1, 1, 2 the first
                // divider is indented 16dp and the second starts at x = 0.
                val nextView = adapter.getItemViewType(pos + 1)
                if (view != nextView) {
                    // Starts at 0, not at the parent's left padding.
                    divider.setBounds(0, top, right, bottom)
                } else {
                    divider.setBounds(defaultOffset, top, right, bottom)
                }
            } else {
                divider.setBounds(defaultOffset, top, right, bottom)
            }
            divider.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Space is reserved under every item even though the last visible one gets no divider.
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    private companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
