/*
 * Holds a link request's comment text as a single-field value compared by content.
 */
package app.colleague

data class LinkRequestReceivedComment(
    val comment: String,
)
