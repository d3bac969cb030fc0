/*
 * Describes text that is built without a Context and turned into characters only when resolve is
 * called with one. The text can be a literal, a multilingual value chosen by language, a formatted
 * string resource, an HTML-parsed resource, or a resource whose arguments are themselves
 * DisplayText values.
 */
package app.display

import android.content.Context
import android.text.Html
import androidx.annotation.StringRes
import app.locale.isJa
import net.dorviria.domain.displayEntity.MultilingualString

sealed interface DisplayText {
    fun resolve(context: Context): CharSequence

    data class Raw(val value: String) : DisplayText {
        override fun resolve(context: Context): CharSequence =
            value
    }

    data class MultilingualRaw(val value: MultilingualString) : DisplayText {
        /**
         * Japanese is used only when isJa reports a Japanese locale, and every other locale gets
         * English.
         */
        override fun resolve(context: Context): CharSequence =
            if (isJa(context)) value.japanese else value.english
    }

    data class Res(@StringRes val stringResId: Int?, val args: List<Any>) : DisplayText {
        /**
         * A null resource id resolves to empty text instead of failing, and args are spread in as
         * format arguments.
         */
        override fun resolve(context: Context): CharSequence =
            stringResId?.let { resId ->
                context.getString(resId, *args.toTypedArray())
            } ?: ""
    }

    data class HtmlRes(@StringRes val stringResId: Int?, val args: List<Any>) : DisplayText {
        override fun resolve(context: Context): CharSequence =
            stringResId?.let { resId ->
                val text = context.getString(resId, *args.toTypedArray())
                // Formatting happens before HTML parsing, so any markup inside the arguments is
                // parsed as well.
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } ?: ""
    }

    data class ResWithDisplayListString(@StringRes val stringResId: Int, val values: List<DisplayText>) : DisplayText {
        /**
         * Each nested value is resolved first with the same Context, and its result becomes one
         * format argument, so nesting can go to any depth.
         */
        override fun resolve(context: Context): CharSequence =
            context.getString(stringResId, *values.map { it.resolve(context) }.toTypedArray())
    }

    companion object
}
