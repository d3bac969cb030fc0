/*
 * Realm query that CardRepository.observeDisplayCard uses to watch PersonProfile rows of the ME
 * kind.
 */
package card.view

import app.model.PersonProfile
import io.realm.Realm
import io.realm.RealmResults
import app.model4.ShareScope
import app.model5.RealmQueries

/**
 * 自分の PersonProfile をクエリする Function2 実装
 */
internal object QueryMePersonLambda : Function2<RealmQueries, Realm, RealmResults<PersonProfile>> {
    /**
     * Ignores queries and matches every PersonProfile whose kind equals ShareScope.ME.rawValue,
     * returning all of them.
     */
    override fun invoke(queries: RealmQueries, r: Realm): RealmResults<PersonProfile> {
        val realmQuery = r.where(PersonProfile::class.java)
            .equalTo("kind", ShareScope.ME.rawValue)
        return realmQuery.findAll()
    }
}
