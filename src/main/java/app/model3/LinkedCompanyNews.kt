/*
 * Realm record keyed by postId, found by FeedPost.resolvePost for LINKED_COMPANY_NEWS. It holds
 * Profile2 options, Board items, a headline, a score and a rank.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("PropertyName")
open class LinkedCompanyNews: RealmObject(), Postable {

    var options: RealmList<Profile2> = RealmList()

    @PrimaryKey
    var postId: String = ""

    var items: RealmList<Board> = RealmList()

    var headline: String = ""

    var score: Int = 0

    var rank: Int = 0
}
