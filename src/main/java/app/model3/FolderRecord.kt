/*
 * Realm-stored folder keyed by folderId, holding MediaItem2 entries in a list that init starts
 * empty.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FolderRecord() : RealmObject(), Postable {

    @PrimaryKey
    open var folderId: String? = null
    open var entries: RealmList<MediaItem2>? = null

    init {
        this.folderId = ""
        this.entries = RealmList()
    }
}
