package app.deeplink

import java.util.regex.Pattern

/**
 * Patterns that Linkify turns into links inside post texts.
 */
object LinkPatterns {
    /**
     * Links in a post message: the matched text is the link itself (Linkify is given no scheme).
     */
    val mentionPattern: Pattern = ValidationPatterns.urlPattern

    /** Web addresses inside hiring requirement texts (FenraBexActivity links them, no scheme). */
    val URL: Pattern = ValidationPatterns.urlPattern
}
