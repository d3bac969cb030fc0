/*
 * Maps a touch on a TextView to a character offset. On press or release over a ClickableSpan in
 * the held Spannable, it selects or clicks that span and consumes the event. Otherwise it clears
 * the selection and returns false so the view handles the touch.
 */
package ui

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

// Lets clickable spans react to touches: a press selects the link, a release clicks it.
class LinkTouchListener(
    var text: Spannable
) : View.OnTouchListener {

    override fun onTouch(textView: View, event: MotionEvent): Boolean {
        val action = event.action
        if (textView !is TextView) return false
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. For example, touch x=50 with left padding 10 and scrollX 0 gives layout
            // x=40.
            x -= textView.totalPaddingLeft
            y -= textView.totalPaddingTop
            x += textView.scrollX
            y += textView.scrollY
            val layout = textView.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // A zero-width query at off returns the spans covering that offset; only the first is
            // used if several overlap.
            val links =
                text.getSpans<ClickableSpan>(off, off, ClickableSpan::class.java)
            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        text,
                        text.getSpanStart(links[0]),
                        text.getSpanEnd(links[0])
                    )
                } else if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(textView)
                }
                return true
            } else {
                Selection.removeSelection(text)
            }
        }
        return false
    }
}
