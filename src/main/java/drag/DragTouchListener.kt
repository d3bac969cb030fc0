package drag

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import contexts.ContextHolder

/**
 * Touch listener of a row's drag handle: pressing the handle starts dragging that row at once.
 * The touch is not consumed, so the handle's own feedback still runs.
 */
class DragTouchListener(
    private val contextHolder: ContextHolder,
    private val viewHolder: RecyclerView.ViewHolder
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            contextHolder.dragStarter.startDrag(viewHolder)
        }
        return false
    }
}
