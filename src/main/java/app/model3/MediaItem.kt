/*
 * Realm media entry whose primary key is note. It carries Contact entries, an owner profile and a
 * category. Through the posts back-link, a query can reach each FeedPost whose media list contains
 * it.
 */
package app.model3

import app.model.PersonProfile
import app.model.PersonShareRecord
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

@Suppress("PropertyName")
open class MediaItem: RealmObject() {

    /**
     * Since note is the primary key, Realm keeps at most one MediaItem per note value.
     */
    @PrimaryKey
    var note: String = ""
    var title: String = ""

    var media: RealmList<Contact> = RealmList()

    var owner: PersonProfile? = null
    var category: PersonShareRecord? = null

    var priority: Int = 0
    var enabled: Boolean = false
    var timestamp: Long = 0

    /** The posts whose media list holds this comment; queries reach them as "posts". */
    @LinkingObjects("media")
    val posts: RealmResults<FeedPost>? = null
}
