package app.realm

import io.realm.RealmList
import io.realm.RealmObject

/**
 * 連絡先リスト
 */
open class CachedListRecord : RealmObject() {

    open var title = ""

    open var description = ""

    open var code = ""

    /**
     * Items are stored as CachedContactRecord links; a new list starts empty, not null.
     */
    open var items = RealmList<CachedContactRecord>()
}
