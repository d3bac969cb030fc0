/*
 * Realm record keyed by postId, found by FeedPost.resolvePost for LINKED_USERS. userCount and
 * companyCount are plain stored fields, kept apart from the users and companies lists.
 */
package app.model3

import app.model.Setting
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("PropertyName")
open class LinkedUsersPost: RealmObject(), Postable {


    @PrimaryKey
    var postId: String = ""

    var userCount: Int = 0

    var companyCount: Int = 0

    var users: RealmList<Setting> = RealmList()

    var companies: RealmList<Link> = RealmList()

    var createdAt: Long = 0

    var updatedAt: Long = 0
}
