/*
 * A mention decorator that returns the given text unchanged, adding no styling.
 */
package app.mention2

import android.text.Spannable
import net.dorviria.domain.mention.MentionElement
import pr.MentionSpanDecorator

class PassThroughSpanStyler : MentionSpanDecorator {
    override fun decorate(element: MentionElement, text: Spannable): Spannable {
        return text
    }
}
