package app.mapping2

import com.fasterxml.jackson.databind.JsonNode
import io.realm.m0_2
import post.FeedPostMapper
import app.model5.RealmQueries

class SavePostTransaction(
    private val jsonNode: JsonNode
) : (RealmQueries, m0_2) -> Unit {
    /**
     * Parses the "post" child; the wrapper node itself is not stored.
     */
    override fun invoke(queries: RealmQueries, realm: m0_2) {
        FeedPostMapper.parsePost(realm, jsonNode["post"])
    }
}
