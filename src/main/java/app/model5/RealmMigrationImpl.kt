package app.model5

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * The migration RealmManager hands Realm for its schema version. A new file is created at the
 * current version and needs none; the steps that upgraded files of earlier versions are not in
 * this source, so Realm reports a file of an earlier version as needing migration.
 */
class RealmMigrationImpl : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) = Unit
}
