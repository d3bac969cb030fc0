/*
 * Realm-persisted record keyed by id, with text fields, a pinned flag, a rank, string tags and
 * optional links to a sync record and a profile.
 */
package app.model2

import app.model.PersonProfile
import app.realm.CachedSyncRecord
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.PrimaryKey

/**
 * The stored class name differs from the Kotlin name, so schema lookups by name use
 * RealmWelriNorReport.
 */
@RealmClass(name = "RealmWelriNorReport")
open class Account2 : RealmObject() {

    @PrimaryKey
    var id: Long = 0

    var title: String = ""

    var category: String = ""
    var code: String = ""

    var summary: String = ""

    var reference: String = ""

    var pinned: Boolean = false

    var timezone: String = ""

    var extras: CachedSyncRecord? = null

    var rank: Int = 0

    var tags: RealmList<String> = RealmList()

    var link: PersonProfile? = null
}
