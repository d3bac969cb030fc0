/*
 * Parses the node's post child into Realm through FeedPostMapper inside a transaction.
 */
package app.mapping2

import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import post.FeedPostMapper
import app.model5.RealmQueries

class SavePostTransaction(
    private val jsonNode: JsonNode
) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        FeedPostMapper.parsePost(realm, jsonNode["post"])
    }
}
