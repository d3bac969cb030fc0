/*
 * Creates a fresh global search Realm store over the shared Realm provider each time get is
 * called.
 */
package app.data.realm

import app.model5.RealmProvider
import callback.JsonStateListener
import store.SingleStoreProvider

class GlobalSearchStoreFactory(private val realmManager: RealmProvider) :
    SingleStoreProvider<JsonStateListener> {
    override fun get(): JsonStateListener {
        return GlobalSearchRealmStore(realmManager)
    }
}
