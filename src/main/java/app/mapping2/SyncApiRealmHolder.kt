package app.mapping2

import api.client.ApiProvider
import api.client.PostApi
import app.model5.RealmProvider

/**
 * Holds a post API provider alongside the Realm provider.
 */
class SyncApiRealmHolder(
    private val apiProvider: ApiProvider<PostApi>,
    val realmManager: RealmProvider
)
