package app.cache.tasks

import app.model.PersonRecord
import app.model5.RealmQueries
import io.realm.m0_2

/**
 * Replaces every stored PersonRecord with the given list inside one transaction.
 */
class ItemsSaveTransaction(
        private val items: List<PersonRecord>) : Function2<RealmQueries, m0_2, Unit> {

    override fun invoke(queries: RealmQueries, realm: m0_2) {
        realm.A(PersonRecord::class.java)
        realm.x(items)
    }
}
