/*
 * Overwrites the item group with id ID_SEARCH_PERSONAL by an empty one with count zero; the
 * personal search store runs it for an empty query.
 */
package app.data.realm

import app.model.ItemGroup2
import app.model.PersonShareRecord
import app.model5.RealmQueries
import io.realm.Realm
import io.realm.RealmList

object PersonalSearchResetAction : Function2<RealmQueries, Realm, Unit> {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        val itemGroup = ItemGroup2()
        itemGroup.id = "ID_SEARCH_PERSONAL"
        itemGroup.count = 0
        itemGroup.items = RealmList<PersonShareRecord>()
        realm.copyToRealmOrUpdate(itemGroup)
    }
}
