package app.model3

import app.model.PersonProfile
import app.model.PersonShareRecord
import io.realm.RealmList
import io.realm.RealmObject

/**
 * No primary key, so it is stored only as an element of FeedPost.media.
 */
@Suppress("PropertyName")
open class MediaItem: RealmObject() {

    /**
     * Every field defaults to empty or zero, and enabled defaults to false.
     */
    var note: String = ""
    var title: String = ""

    var media: RealmList<Contact> = RealmList()

    var owner: PersonProfile? = null
    var category: PersonShareRecord? = null

    var priority: Int = 0
    var enabled: Boolean = false
    var timestamp: Long = 0
}
