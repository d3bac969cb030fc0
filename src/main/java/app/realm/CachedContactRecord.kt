package app.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * 連絡情報
 */
open class CachedContactRecord(
    @PrimaryKey
    open var recordId: Long = 0L,
    open var name: String = "",
    open var nameKana: String = "",
    open var email: String = "",
    open var phone: String = "",
    open var address: String? = null,
    open var sortOrder: Int? = null,
    open var version: Int? = null
) : RealmObject()
