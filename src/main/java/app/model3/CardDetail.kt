package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("PropertyName")
open class CardDetail: RealmObject(), TextPost {

    /**
     * Final, so subclasses cannot change text; it always mirrors label.
     */
    final override val text: String get() = label

    @PrimaryKey var postId: String = ""
    var createdAt: Long = 0
    var updatedAt: Long = 0
    open var expiresAt: Long = 0
    open var title: String = ""
    open var subtitle: String = ""
    open var imageUrl: String = ""
    var linkUrl: String = ""
    open var label: String = ""
}
