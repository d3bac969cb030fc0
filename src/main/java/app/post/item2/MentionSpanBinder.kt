/*
 * Renders a MentionableMessage into a TextView and styles resolved mentions as bold, colored,
 * clickable text. A formatter object is passed to render, and the text render returns is set on
 * the view. Tapping a styled mention logs the tap and reports that person's PersonId to
 * onPersonClick.
 */
package app.post.item2

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.actionlog.ActionLogger
import pr.MentionResolution
import net.eightapp.R
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId

class MentionSpanBinder(val context: Context, val actionLogger: ActionLogger) {
    fun bindMentions(
        tv: TextView,
        mentionableMessage: MentionableMessage,
        onPersonClick: (PersonId) -> Unit
    ) {
        val formatter = object : (MentionElement, Spannable) -> Spannable {
            override fun invoke(element: MentionElement, span: Spannable): Spannable {
                // Only MentionResolution elements are styled; any other element's span is returned
                // unchanged.
                return when (element) {
                    is MentionResolution -> {
                        val onClick = MentionClickHandler(onPersonClick, element)
                        // The color is resolved from the binder's context each time an element is
                        // styled.
                        val mentionTextColor = ContextCompat.getColor(context, R.color.eight_blue)

                        // All three spans run from 0 to the piece's length; EXCLUSIVE_EXCLUSIVE
                        // keeps text inserted later at either edge unstyled.
                        span.setSpan(StyleSpan(Typeface.BOLD), 0, span.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        span.setSpan(ForegroundColorSpan(mentionTextColor), 0, span.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Passing this binder lets the span reach its actionLogger when tapped.
                        span.setSpan(MentionClickableSpan(this@MentionSpanBinder, onClick),
                            0, span.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The same Spannable is changed in place and returned.
                        span
                    }
                    else -> span
                }
            }
        }
        tv.text = mentionableMessage.render(formatter)
    }
}
