/*
 * Realm-stored channel keyed by channelId whose init fills name, id and member list with empty
 * values; level is an integer converted to TimeOfDay on demand.
 */
package app.model3

import app.model4.TimeOfDay
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ChannelRecord() : RealmObject(), Postable {

    @PrimaryKey
    var channelId: String? = null
    var channelName: String? = null
    var members: RealmList<PostDetail>? = null
    var muted: Boolean = false
    var level: Int = 0

    init {
        this.channelId = ""
        this.channelName = ""
        this.members = RealmList()
    }

    fun toLevelEnum(): TimeOfDay {
        return TimeOfDay.fromValue(level)
    }
}
