/*
 * Function object for a Realm write: it parses postNode with FeedPostMapper and inserts or updates
 * the post, and a null parse result throws at !!.
 */
package app.feed.mention

import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import post.FeedPostMapper
import app.model5.RealmQueries

class PostNodeWriter(
    val postNode: JsonNode
) : (RealmQueries, Realm) -> Unit {

    override fun invoke(
        execute: RealmQueries,
        realm: Realm
    ) {
        realm.copyToRealmOrUpdate(
            FeedPostMapper.parsePost(realm, postNode)!!
        )
    }
}
