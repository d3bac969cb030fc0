/*
 * Tappable text span that runs the given action.
 */
package app.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val action: () -> Unit, private val underline: Boolean) : ClickableSpan() {
    override fun onClick(widget: View) = action()

    /**
     * Skips super, so only underlining is changed, not the link color.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underline
    }
}
