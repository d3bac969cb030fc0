/*
 * Realm sync record keyed by lastSyncedAt, so no two records share a timestamp; revision may be
 * null.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SyncMetadata(
    @PrimaryKey
    open var lastSyncedAt: Long = 0,
    open var revision: Int? = null,
    open var etag: String = "",
    open var isDirty: Boolean = false
) : RealmObject()
