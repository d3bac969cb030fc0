/*
 * Records the first visible item and its horizontal offset into a ScrollPosition holder on every
 * scroll and later scrolls back to them. Both methods cast the layout manager to
 * LinearLayoutManager. Nothing is saved or restored until positionState is set.
 */
package net.dorviria.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewScrollPositionManager(
        private val recyclerView: RecyclerView
) {
    /**
     * Storage for the saved state is kept outside this class; a null position or offset means
     * there is nothing to restore.
     */
    interface ScrollPosition {
        fun getPosition(): Int?
        fun setPosition(value: Int?)

        fun getOffset(): Int?
        fun setOffset(offset: Int?)
    }

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                positionState?.let { positonState ->
                    val lm = this@RecyclerViewScrollPositionManager.recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                    // Null when the list is empty and the position is NO_POSITION, so the offset
                    // falls back to 0.
                    val view = lm.findViewByPosition(firstVisibleItemPosition)
                    val offset = view?.let {
                        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                        // The offset is the child's left edge minus its start margin, so it only
                        // tracks horizontal scrolling.
                        it.left - lp.marginStart
                    } ?: 0
                    positonState.setOffset(offset)
                    positonState.setPosition(firstVisibleItemPosition)
                }
            }
        })
    }

    var positionState: ScrollPosition? = null

    fun restoreScrollPosition() {
        val state = this.positionState ?: return
        val position = state.getPosition() ?: return
        val offset = state.getOffset() ?: return

        // Skips a stale position, e.g. 10 saved while the adapter has 5 items; with no adapter the
        // count is 0 and it always returns.
        if (position >= (recyclerView.adapter?.itemCount ?: 0)) return
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The saved left edge counts from the view edge, while this offset counts from inside the
        // padding: with paddingLeft 16 and a saved offset of 6, it scrolls with offset -10.
        linearLayoutManager.scrollToPositionWithOffset(position, offset - recyclerView.paddingLeft)
    }
}
