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
        // Measures with unspecified specs so the layout has sizes before its open or closed state
        // is restored.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
        if (layout.Q < 2) {
            layout.requestLayout()
        }

        // 再利用されたレイアウトの古い紐付けを外してから id に紐付け直す
        b.values.remove(layout)
        b[id] = layout
        layout.A = true
        layout.M.abort()
        layout.setDragStateChangeListener(com.chauthai.swipereveallayout.a_2(this, id, layout))

        // An id seen for the first time is recorded as state 0 and shown closed; states 0, 1 and 4
        // also close, and any other state opens.
        if (!a.containsKey(id)) {
            a[id] = 0
            layout.e(false)
        } else {
            val initialState = a.get(id)
            if (initialState == 0 || initialState == 1 || initialState == 4) {
                layout.e(false)
            } else {
                layout.f(false)
            }
        }
        layout.setLockDrag(c.contains(id))
    }
}
