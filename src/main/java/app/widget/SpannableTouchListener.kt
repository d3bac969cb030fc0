package app.widget

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Lets the clickable spans of a TextView's text take taps while the view itself stays unclickable:
 * a touch on a span is consumed (and a tap on it runs the span's onClick); any other touch is
 * left to the view's parent.
 */
class SpannableTouchListener(private val text: Spannable) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val textView = view as? TextView ?: return false
        val layout = textView.layout ?: return false
        val action = event.actionMasked
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) return false
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val span = text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        if (action == MotionEvent.ACTION_UP) {
            span.onClick(textView)
        }
        return true
    }
}
