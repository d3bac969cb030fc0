/*
 * Realm record keyed by postId that FeedPost.resolvePost finds for PAST_CARD_ADD posts; its
 * TextPost text reads the label field, beside timestamps and link fields.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("PropertyName")
open class CardDetail: RealmObject(), TextPost {

    final override val text: String get() = label

    @PrimaryKey var postId: String = ""
    var createdAt: Long = 0
    var updatedAt: Long = 0
    var expiresAt: Long = 0
    var title: String = ""
    var subtitle: String = ""
    var imageUrl: String = ""
    var linkUrl: String = ""
    var label: String = ""
}
