/*
 * Counts every MessageRecord2 row in the given Realm, for use as a readQuery reader.
 */
package company.list

import app.model.MessageRecord2
import app.model5.RealmQueries
import io.realm.Realm

/**
 * レコード件数を読み取る
 */
internal object RealmCountReader : (RealmQueries, Realm) -> Long {
    override fun invoke(queries: RealmQueries, realm: Realm): Long =
        realm.where(MessageRecord2::class.java).count()
}
