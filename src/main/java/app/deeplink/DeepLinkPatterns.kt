package app.deeplink

import java.util.regex.Pattern

/**
 * Patterns the chat room applies to links: which URLs open an in-app page and which text becomes
 * a dialable number.
 */
object DeepLinkPatterns {
    /**
     * A hiring requirement page ("/c/{company}/requirements/{id}"), found anywhere in the URL.
     */
    val fenraBexPattern: Pattern = ValidationPatterns.requirementsPathPattern

    /**
     * A whole http(s) URL whose path is a page the app shows itself: a hiring requirement or an
     * on-air event. Such links open through the in-app detail page instead of the browser.
     */
    val detailPagePattern: Pattern = Pattern.compile(
        "https?://[^/]+(" + ValidationPatterns.requirementsPathPattern.pattern() + "|" +
            ValidationPatterns.onAirEventPathPattern.pattern() + ")([/?#].*)?"
    )

    /**
     * Phone numbers in a message text; Linkify gives them the "tel:" scheme.
     */
    val telPattern: Pattern = ValidationPatterns.phonePattern
}
