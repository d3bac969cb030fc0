/*
 * Realm-stored contact list keyed by its code, holding its contact records in order.
 */
package app.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * 連絡先リスト
 */
open class CachedListRecord : RealmObject() {

    open var title = ""

    open var description = ""

    @PrimaryKey
    open var code = ""

    open var items = RealmList<CachedContactRecord>()
}
