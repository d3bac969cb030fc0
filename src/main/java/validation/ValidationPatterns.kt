/*
 * Precompiled whole-string regexes; both reject empty input by requiring one or more characters.
 */
package validation

object ValidationPatterns {
    @JvmField
    val NUMERIC_PATTERN = "^[0-9]+$".toPattern()

    @JvmField
    val SLUG_PATTERN = "^[a-z0-9.\\-_]+$".toPattern()
}
