/*
 * Shows several strings joined into one text, each piece tinted with its own color resource.
 * setTextResources resolves string ids and passes the strings on to setTexts. setTexts
 * concatenates them, then walks the pieces with a running start offset, putting one
 * ForegroundColorSpan over each piece's range.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

open class ColoredJoinTextView : AppCompatTextView
{
    fun setTextResources(textAndColorResIdsPair: List<Pair<Int, Int>>) {
        textAndColorResIdsPair
            .map { (text, colorId) -> context.getString(text) to colorId }
            .let { setTexts(it) }
    }

    fun setTexts(textAndColorResIdsPair: List<Pair<String, Int>>) {
        textAndColorResIdsPair.map { it.first }
            .reduce { acc, s -> acc + s }
            .let { SpannableString(it) }
            .let {
                textAndColorResIdsPair
                    .map { (text, colorId) -> text.length to colorId }
                    .fold(it to 0) { (str, start), (len, colorId) ->
                        str.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                            start,
                            start+len,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str to start+len
                    }.first
            }.let { text = it }
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
