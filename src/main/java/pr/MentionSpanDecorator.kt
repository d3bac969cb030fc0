/*
 * Contract for adjusting an element's spannable text and returning the result.
 */
package pr

import android.text.Spannable
import net.dorviria.domain.mention.MentionElement

interface MentionSpanDecorator {
    fun decorate(element: MentionElement, text: Spannable): Spannable
}
