/*
 * Contract for items posted by a company: the publisher and when it was posted.
 */
package app.post.item

import java.util.Date
import app.post.item.FeedItem.Publisher.Company as CompanyPublisher

interface CompanyPublished {
    val publisher: CompanyPublisher
    val postedAt: Date
}
