package app.mapping2

import io.reactivex.rxjava3.core.Single

/**
 * Local step of the database rebuild (app.sync.AllSyncTask): brings the on-device stores in line
 * with the current database-encryption setting.
 */
interface LocalRepository {
    fun syncLocal(): Single<Unit>
}
