package viewext

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Shows the view's current text with the first occurrence of [substring] in bold; the text is
 * left as it is when it does not contain it.
 */
fun TextView.boldSubstring(substring: String) {
    val current = text?.toString() ?: return
    val start = current.indexOf(substring)
    if (substring.isEmpty() || start < 0) return
    text = SpannableString(current).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
