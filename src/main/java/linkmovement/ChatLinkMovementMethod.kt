package linkmovement

import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link taps in a chat message: a tap released on a link (as Linkify made it) hands the link's URI
 * to onLinkClick instead of opening it; everything else behaves as LinkMovementMethod.
 */
class ChatLinkMovementMethod(private val onLinkClick: (Uri) -> Unit) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (link != null) {
                Selection.removeSelection(buffer)
                onLinkClick(Uri.parse(link.url))
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
