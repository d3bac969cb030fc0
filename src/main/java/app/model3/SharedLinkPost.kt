/*
 * FeedPost.resolvePost finds this by postId for CARD_UPDATE posts. Its TextPost text is the
 * content field, and it is stored beside title, url and pinned.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Feed post for a card update
 */
@Suppress("PropertyName")
open class SharedLinkPost: RealmObject(), TextPost {

    final override val text: String get() = content

    @PrimaryKey var postId: String = ""
    var title: String = ""
    var url: String = ""
    var createdAt: Long = 0
    var pinned: Boolean = false
    var content: String = ""
}
