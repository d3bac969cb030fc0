package app.background

import io.reactivex.rxjava3.core.Single

/**
 * First step of the database rebuild (app.sync.AllSyncTask): makes sure a signed-in account is
 * there before the stores are rebuilt and synced for it.
 */
interface AccountProvider {
    fun loadAccount(): Single<Unit>
}
