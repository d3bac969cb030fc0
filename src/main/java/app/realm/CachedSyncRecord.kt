/*
 * Realm-stored sync entry; it declares no primary key, so uniqueness is not enforced.
 */
package app.realm

import io.realm.RealmObject

/**
 * 連絡先リストとの同期情報
 */
open class CachedSyncRecord : RealmObject() {

    open var localId = 0L

    open var ownerId = ""

    open var name = ""

    open var type = ""

    open var expiresAt = 0L
}
