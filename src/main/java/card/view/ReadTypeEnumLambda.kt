/*
 * Converts the found person's genderRaw through Gender.fromValue, and uses UNKNOWN whenever that
 * chain yields null, as when there is no person.
 */
package card.view

import person.gender.Gender
import io.realm.Realm
import app.model5.RealmQueries

internal object ReadTypeEnumLambda : Function2<RealmQueries, Realm, Gender> {
    override fun invoke(queries: RealmQueries, r: Realm): Gender {
        return queries.findPerson(r)
            ?.let { Gender.fromValue(it.genderRaw) } ?: Gender.UNKNOWN
    }
}
