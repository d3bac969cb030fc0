/*
 * Hands out a new Realm-backed contact store over this factory's Realm provider on each get call.
 */
package app.data.realm

import app.model5.RealmProvider
import callback.JsonResultListener
import store.SingleStoreProvider

class ContactStoreFactory(private val realmManager: RealmProvider) :
    SingleStoreProvider<JsonResultListener> {
    override fun get(): JsonResultListener {
        return ContactRealmStore(this.realmManager)
    }
}
