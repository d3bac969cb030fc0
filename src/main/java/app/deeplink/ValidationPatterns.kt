/*
 * Holds compiled regular expressions for deep-link paths, URLs, file extensions, email addresses
 * and phone numbers, plus two checks that need the whole string to match.
 */
package app.deeplink

import java.util.regex.Pattern

object ValidationPatterns {
    val requirementsPathPattern: Pattern = Pattern.compile("/c/(.+)/requirements/(.+)")

    val onAirEventPathPattern: Pattern = Pattern.compile("/myhome/onair/events/([0-9]+)")

    val urlPattern: Pattern = Pattern.compile("https?://[\\-_\\.!~\\*'\\(\\)a-zA-Z0-9;/\\?:@&=\\+\\$,%#]+")

    /**
     * Ends a URL at ASCII or full-width spaces, full-width parentheses, tabs or line breaks, so
     * Japanese text after a link is not taken in.
     */
    val urlNoWhitespacePattern: Pattern = Pattern.compile("https?://[^　 （）\t\r\n]+")

    /**
     * Matches the last dot and what follows it, e.g. ".gz" in "a.tar.gz".
     */
    val extensionPattern: Pattern = Pattern.compile("\\.[^.]+$")

    val emailPattern: Pattern = Pattern.compile("[-a-zA-Z0-9_.+]+@([-a-zA-Z0-9_]+\\.)+[a-zA-Z]{2,}")

    private val alphaStartPattern: Pattern = Pattern.compile("^[a-zA-Z].*")

    // optional country code, optional parenthesized area code, then digits with separators
    val phonePattern: Pattern =
        Pattern.compile("(\\+[0-9]+[\\- \\.]*)?([0-9]*\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])")

    fun startsWithLetter(text: String): Boolean {
        return alphaStartPattern.matcher(text).matches()
    }

    /**
     * matches() needs the whole string to fit, so an address with surrounding text fails.
     */
    fun isValidEmail(email: String): Boolean {
        return ValidationPatterns.emailPattern.matcher(email).matches()
    }
}
