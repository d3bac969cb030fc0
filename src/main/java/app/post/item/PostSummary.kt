/*
 * Read-only view of one post: text, image, creation time and status.
 */
package app.post.item

import image.loadable.LoadableImage
import java.util.Date

interface PostSummary {
    val description: String
    val media: LoadableImage
    val title: String
    val createdAt: Date
    val status: PostValue
}
