package app.chat.room2

import app.model.TagRecord
import app.model5.RealmQueries
import app.events.UseCaseHelpers
import io.realm.Realm
import io.realm.RealmResults

/**
 * [RoomListManaged] で一覧の取得に使うクエリ
 */
internal object ArrayStoreObservableCopy : (RealmQueries, Realm) -> RealmResults<TagRecord> {
    /**
     * Same query as the unmanaged list, but passes true instead of false to scoutByRoomIdResult.
     */
    override fun invoke(queries: RealmQueries, realm: Realm): RealmResults<TagRecord> =
        UseCaseHelpers.queryVisibleIds(realm, true)
}
