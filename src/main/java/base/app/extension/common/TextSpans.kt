package base.app.extension.common

import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView

/**
 * Applies [span] to the first occurrence of [targetString] in the text shown; the text is left as
 * it is when it does not contain [targetString].
 */
fun TextView.applyHighlightedSpan(span: Any, targetString: String) {
    val current = text ?: return
    val start = current.indexOf(targetString)
    if (start < 0 || targetString.isEmpty()) return
    text = SpannableString(current).apply {
        setSpan(span, start, start + targetString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
