/*
 * Upserts a person from a profile JSON node inside a Realm transaction. It finds or creates the
 * person by person_id, marks it as the user's own (ShareScope.ME), then applies the remaining
 * details.
 */
package app.mapping2

import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import json.getLong
import app.model4.ShareScope
import net.dorviria.domain.person.PersonId
import app.model5.RealmQueries
import net.dorviria.sync.EightApiMapper

class SavePersonProfileTransaction(
    private val profileNode: JsonNode
) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        val person = EightApiMapper.findOrCreatePerson(realm, getLong(profileNode, "person_id").let(::PersonId))
        person.kindEnum = ShareScope.ME
        EightApiMapper.applyPersonDetails(realm, person, profileNode)
    }
}
