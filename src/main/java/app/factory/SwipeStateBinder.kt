/*
 * Restores a recycled swipe layout to the open or closed state recorded for an id, using the
 * helper's layout and state maps so the state survives holder reuse.
 */
package app.factory

import android.view.View
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper

/**
 * スワイプレイアウトの表示状態を復元
 *
 * ホルダーの再利用時にも状態を保持するための措置
 */
class SwipeStateBinder : ViewBinderHelper() {

    fun bindSwipeState(layout: SwipeRevealLayout, id: String) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
        if (layout.shouldRequestLayout()) {
            layout.requestLayout()
        }

        // 再利用されたレイアウトの古い紐付けを外してから id に紐付け直す
        mapLayouts.values.remove(layout)
        mapLayouts[id] = layout
        layout.abort()
        layout.setDragStateChangeListener { state ->
            mapStates[id] = state
            if (openOnlyOne) closeOthers(id, layout)
        }

        // An unseen id is recorded as state 0 and closed; a known id closes for states 0, 1 or 4
        // and opens for any other.
        if (!mapStates.containsKey(id)) {
            mapStates[id] = 0
            layout.close(false)
        } else {
            val initialState = mapStates.get(id)
            if (initialState == 0 || initialState == 1 || initialState == 4) {
                layout.close(false)
            } else {
                layout.open(false)
            }
        }
        // Dragging stays locked for ids in the locked set.
        layout.setLockDrag(lockedSwipeSet.contains(id))
    }
}
