/*
 * Function object that returns the given spannable unchanged and ignores the element.
 */
package pr

import android.text.Spannable
import net.dorviria.domain.mention.MentionElement

object IdentitySpannableFunction : (MentionElement, Spannable) -> Spannable {
    override fun invoke(element: MentionElement, text: Spannable): Spannable = text
}
