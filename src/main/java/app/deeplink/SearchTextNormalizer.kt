package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import app.locale.LocaleHelper

/**
 * Null input gives an empty string; otherwise every character is followed by one space, so "ab"
 * becomes "a b ".
 */
fun spaceCharacters(text: String?): String {
    if (text == null) return ""
    return with(StringBuilder()) {
        appendSpacedCharacters(text)
        toString()
    }
}

/**
 * Null or empty text appends nothing; the trailing space after the last character is kept.
 */
fun StringBuilder.appendSpacedCharacters(text: String?) {
    if (text == null) return
    if (text.isNotEmpty()) {
        (0 until  text.length).forEach { i ->
            this.append(text[i])
            this.append(" ")
        }
    }
}

fun joinNonEmptyOrdered(context: Context, text1: String?, text2: String?, separator: String): String {
    // In right-to-left locales text1 comes first, otherwise text2 comes first; null or empty parts
    // are dropped before joining.
    val results = if (LocaleHelper.isRtl(context)) {
        listOf(text1, text2)
    } else {
        listOf(text2, text1)
    }
    return results.filterNot { it.isNullOrEmpty() }.joinToString(separator)
}

fun joinWithSpace(context: Context, text1: String?, text2: String?): String {
    return joinNonEmptyOrdered(context, text1, text2, " ")
}

/**
 * Null input and text that is not a valid Long both give null instead of throwing.
 */
fun parseLongOrNull(input: String?): Long? {
    return try {
        input?.toLong()
    } catch (e: NumberFormatException) {
        null
    }
}

fun <T : Any> T.runOnMainThread(block: T.() -> Unit) {
    // Always posts to the main looper, so the block runs later even when already on the main
    // thread.
    Handler(Looper.getMainLooper()).post {
        block()
    }
}

fun <T : Any> T.runDelayed(delay: Long, block: T.() -> Unit) {
    // Handler() binds to the calling thread's looper, so this must be called from a thread that
    // has one.
    Handler().postDelayed({
        block()
    }, delay)
}

fun View.setBackgroundResource(@DrawableRes bgResource: Int) {
    // Resource id 0 clears the background instead of looking up a drawable.
    background = if (bgResource != 0) {
        ContextCompat.getDrawable(context, bgResource)
    } else {
        null
    }
}

fun String.parseUri(): Uri {
    return Uri.parse(this)
}

fun String.katakanaToHiragana(): String {
    val normalizedChars = this.map { char ->
        var charCode = char.code
        // Only that katakana range is shifted; every other character passes through unchanged,
        // e.g. 12450 becomes 12354.
        if (charCode in 12449..12531) {
            //12449-12531 is the katakana character Unicode values
            //12353-12435 is the hiragana character Unicode Values
            // the difference between these two blocks is 96
            charCode -= 96
        }
        charCode.toChar()
    }.joinToString("")
    return normalizedChars
}

fun String.hiraganaToKatakana(): String {
    val normalizedChars = this.map { char ->
        var charCode = char.code
        // Inverse of katakanaToHiragana over the same 96-apart ranges; e.g. 12354 becomes 12450.
        if (charCode in 12353..12435) {
            //12449-12531 is the katakana character Unicode values
            //12353-12435 is the hiragana character Unicode Values
            // the difference between these two blocks is 96
            charCode += 96
        }
        charCode.toChar()
    }.joinToString("")
    return normalizedChars
}

fun Context.getIntegerResource(@IntegerRes resourceId: Int): Int {
    return this.resources.getInteger(resourceId)
}

/** The text helpers above, under the names their callers use. */
object SearchTextNormalizer {
    /** Matches web URLs in free text. */
    @JvmStatic
    val urlPattern: java.util.regex.Pattern = android.util.Patterns.WEB_URL

    @JvmStatic
    fun joinWithSeparator(context: Context, text1: String?, text2: String?, separator: String): String =
        joinNonEmptyOrdered(context, text1, text2, separator)

    @JvmStatic
    fun concat(context: Context, text1: String?, text2: String?, separator: String): String =
        joinNonEmptyOrdered(context, text1, text2, separator)

    @JvmStatic
    fun formatDepartmentTitle(context: Context, department: String?, title: String?, separator: String): String =
        joinNonEmptyOrdered(context, department, title, separator)

    @JvmStatic
    fun formatDepartmentAndTitle(context: Context, department: String?, title: String?): String =
        joinWithSpace(context, department, title)

    @JvmStatic
    fun normalize(context: Context, text1: String?, text2: String?): String = joinWithSpace(context, text1, text2)

    /** Search text: every character followed by a space (see [spaceCharacters]). */
    @JvmStatic
    fun normalize(text: String?): String = spaceCharacters(text)

    @JvmStatic
    fun appendNormalized(builder: StringBuilder, text: String?) = builder.appendSpacedCharacters(text)

    @JvmStatic
    fun appendWords(builder: StringBuilder, text: String?) = builder.appendSpacedCharacters(text)

    /** A name typed in katakana, as its hiragana reading. */
    @JvmStatic
    fun normalizeFullName(text: String): String = text.katakanaToHiragana()

    /** A reading typed in hiragana, as katakana. */
    @JvmStatic
    fun normalizeYomiName(text: String): String = text.hiraganaToKatakana()

    /** Search words with katakana as hiragana, so a reading stored in either form is found. */
    @JvmStatic
    fun normalizeWords(text: String): String = text.katakanaToHiragana()

    /** Search words with full-width digits (U+FF10..U+FF19) as ASCII digits. */
    @JvmStatic
    fun normalizeDigits(text: String): String =
        text.map { if (it in '\uFF10'..'\uFF19') '0' + (it - '\uFF10') else it }.joinToString("")

    @JvmStatic
    fun <T : Any> postDelayed(target: T, delay: Long, block: T.() -> Unit) = target.runDelayed(delay, block)
}
