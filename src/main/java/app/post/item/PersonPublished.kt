/*
 * Contract for items posted by a person: the publisher and when it was posted.
 */
package app.post.item

import java.util.Date
import app.post.item.FeedItem.Publisher.Person as PersonPublisher

interface PersonPublished {
    val publisher: PersonPublisher
    val postedAt: Date
}
