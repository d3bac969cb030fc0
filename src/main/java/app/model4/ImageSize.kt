/*
 * Five image sizes, each paired with a two-letter string code.
 */
package app.model4

/**
 * 画像サイズ
 */
enum class ImageSize(val value: String) {
    ORIGINAL("NO"),
    LARGE("NL"),
    MEDIUM("NM"),
    SMALL("NS"),
    THUMBNAIL("NT");

    companion object
}
