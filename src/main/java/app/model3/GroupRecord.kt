/*
 * Realm-stored group of NoticeRecord members keyed by groupId; @RealmClass stores it in the schema
 * under the name RealmTrendNewsPostDetail, not the Kotlin class name.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.PrimaryKey

@RealmClass(name = "RealmTrendNewsPostDetail")
open class GroupRecord() : RealmObject(), Postable {
    @PrimaryKey
    open var groupId: String? = null
    open var groupTag: String? = null
    open var members: RealmList<NoticeRecord>? = null

    init {
        groupId = ""
        groupTag = ""
        members = RealmList<NoticeRecord>()
    }
}
