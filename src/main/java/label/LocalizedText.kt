package label

/**
 * A name that the server gives in Japanese and English; the screen shows the one matching the
 * device's language (app.tag.resolve).
 */
sealed class LocalizedText {
    data class Bilingual(val japanese: String, val english: String) : LocalizedText()
}
