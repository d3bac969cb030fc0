package app.post.item

import java.util.Date
import app.post.item.PostItemContracts.PostPublisher.PersonPublisher

/**
 * A person publisher together with the time it posted.
 */
interface PersonPublished {
    val publisher: PersonPublisher
    val postedAt: Date
}
