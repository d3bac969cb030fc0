/*
 * Input filter that drops newline characters from inserted text, keeping the field on one line.
 */
package app.gesture

import android.text.InputFilter
import android.text.Spanned

class NewlineStripFilter : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        source ?: return null

        val sourceText = source.subSequence(start, end).toString()
        // Pasting "a\nb" gives "ab"; text without newlines returns null, so it is kept as typed.
        return if (sourceText.contains("\n")) {
            sourceText.replace("\n", "")
        } else {
            null // null does not change value
        }
    }
}
