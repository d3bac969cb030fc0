/*
 * Parses an HTML string into styled text in compact mode, which separates block elements with
 * single line breaks.
 */
package event.info

import android.text.Spanned
import androidx.core.text.HtmlCompat

internal val HtmlSpannedConverter: (String) -> Spanned = {
    HtmlCompat.fromHtml(
        it,
        HtmlCompat.FROM_HTML_MODE_COMPACT,
    )
}
