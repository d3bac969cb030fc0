package app.deeplink

/**
 * An app version as a string ("1.2.3"), as the server reports the current Android version and as
 * the preferences keep the last launched one.
 */
data class AppVersion(val value: String)
