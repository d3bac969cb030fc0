package urlutil

import app.deeplink.ValidationPatterns
import java.util.regex.Pattern

/**
 * Web links that the app opens in its own screens rather than the in-app browser.
 */
object WebUrlPatterns {
    /** A published hiring requirement page ("/c/{company}/requirements/{id}"), found anywhere in the URL. */
    val pattern: Pattern = ValidationPatterns.requirementsPathPattern
}
