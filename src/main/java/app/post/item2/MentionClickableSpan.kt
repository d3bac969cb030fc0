/*
 * Clickable span for mentions that logs each tap through its owner's ActionLogger, then runs the
 * given click callback.
 */
package app.post.item2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MentionClickableSpan(
    private val owner: MentionSpanBinder,
    private val onClick: (View) -> Unit
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        owner.actionLogger.logIntCode(111010880)
        onClick(widget)
    }

    /**
     * Skipping super leaves out ClickableSpan's default link color and underline, so the color
     * span set alongside it shows.
     */
    override fun updateDrawState(ds: TextPaint) {
        // Do not change color
    }
}
