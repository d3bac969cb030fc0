/*
 * A Postable with readable text; CardDetail maps it to label, SharedLinkPost to content.
 */
package app.model3

interface TextPost : Postable {
    val text: String
}
