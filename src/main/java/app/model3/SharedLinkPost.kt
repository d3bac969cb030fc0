package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Feed post for a card update
 */
@Suppress("PropertyName")
open class SharedLinkPost: RealmObject(), TextPost {

    /**
     * text always returns content; title and url are left out of it.
     */
    final override val text: String get() = content

    @PrimaryKey open var postId: String = ""
    open var title: String = ""
    open var url: String = ""
    open var createdAt: Long = 0
    open var pinned: Boolean = false
    open var content: String = ""
}
