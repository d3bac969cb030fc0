/*
 * Pairs a person API provider with a Realm provider and adds no behavior.
 */
package app.mapping2

import api.client.ApiProvider
import api.client.PersonApi
import app.model5.RealmProvider

class ApiRealmHolder(
    private val apiProvider: ApiProvider<PersonApi>,
    val realmManager: RealmProvider
)
