/*
 * Maps each of the two filter modes to its lowercase string value.
 */
package app.mileno

enum class NewsLinkFilterMode(val value: String) {
    ONLY("only"),
    EXCEPT("except");
}
