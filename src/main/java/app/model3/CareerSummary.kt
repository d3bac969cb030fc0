/*
 * Realm record keyed by postId, found by FeedPost.resolvePost for CAREER_SUMMARY posts.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("PropertyName")
open class CareerSummary: RealmObject(), Postable {

    @PrimaryKey
    open var postId: String = ""

    open var summary: String = ""
}
