/*
 * Supplies the thread list of the open visibility list to RoomListManaged; the !! throws if
 * findVisibilityList returns null.
 */
package app.chat.room2

import app.model.ThreadRecord
import app.model5.RealmQueries
import io.realm.Realm
import io.realm.RealmList

/**
 * [RoomListManaged] で一覧の取得に使うクエリ
 */
internal object ArrayStoreObservableCopy : (RealmQueries, Realm) -> RealmList<ThreadRecord> {
    override fun invoke(queries: RealmQueries, realm: Realm): RealmList<ThreadRecord> =
        queries.findVisibilityList(realm, isOpen = true)!!.threadList
}
