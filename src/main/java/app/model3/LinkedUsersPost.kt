package app.model3

import app.model.Setting
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Looked up by postId from FeedPost for LINKED_USERS; the counts are stored fields and are never
 * derived from the list sizes here.
 */
@Suppress("PropertyName")
open class LinkedUsersPost: RealmObject(), Postable {


    @PrimaryKey
    open var postId: String = ""

    open var userCount: Int = 0

    open var companyCount: Int = 0

    open var users: RealmList<Setting> = RealmList()

    open var companies: RealmList<Link> = RealmList()

    open var createdAt: Long = 0

    open var updatedAt: Long = 0
}
