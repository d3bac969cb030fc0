/*
 * Runs the same ME-kind PersonProfile query as QueryMePersonLambda, but declares the result as
 * Any?.
 */
package card.view

import app.model.PersonProfile
import io.realm.Realm
import app.model4.ShareScope
import app.model5.RealmQueries

internal object QueryPersonKindMeLambda : Function2<RealmQueries, Realm, Any?> {

    /**
     * The queries argument is unused.
     */
    override fun invoke(queries: RealmQueries, r: Realm): Any? {
        val realmQuery = r.where(PersonProfile::class.java)
            .equalTo("kind", ShareScope.ME.rawValue)
        return realmQuery.findAll()
    }
}
