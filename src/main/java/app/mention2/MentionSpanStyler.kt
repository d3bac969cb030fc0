/*
 * Highlights resolved mentions by giving their whole text one background colour, which is read
 * once from resources at construction. Every other mention element is returned untouched.
 */
package app.mention2

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.core.content.ContextCompat
import net.eightapp.R
import net.dorviria.domain.mention.MentionElement
import pr.MentionResolution
import pr.MentionSpanDecorator

class MentionSpanStyler(context: Context) : MentionSpanDecorator {
    val backgroundColor = ContextCompat.getColor(context, R.color.mention_background_color)

    override fun decorate(element: MentionElement, text: Spannable): Spannable =
        when (element) {
            is MentionResolution -> {
                // The span is set on the same Spannable that is returned, from 0 to its length,
                // and is exclusive at both ends, so text typed at either edge stays uncoloured.
                text.setSpan(BackgroundColorSpan(backgroundColor), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text
            }

            else -> text
        }
}
