package app.post.item

import java.util.Date
import app.post.item.PostItemContracts.PostPublisher.CompanyPublisher

/**
 * A company publisher together with the time it posted.
 */
interface CompanyPublished {
    val publisher: CompanyPublisher
    val postedAt: Date
}
