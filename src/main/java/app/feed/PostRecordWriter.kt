/*
 * Stores the post object from an incoming JSON document into Realm inside a write transaction.
 * When parsing returns null, it records a non-fatal exception that names the post's ID and kind.
 */
package app.feed

import app.model5.RealmProvider
import com.fasterxml.jackson.databind.JsonNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import post.FeedPostMapper
import app.post.item.JsonConsumer

class PostRecordWriter(private val realmManager: RealmProvider) : JsonConsumer {
    override fun accept(rootNode: JsonNode) {
        realmManager.writeTransaction { realm ->
            val postRecord = rootNode["post"]
            // Read before parsing so that the ID is available for the failure report.
            val postId = postRecord["id"].asText()
            val post = FeedPostMapper.parsePost(realm, postRecord)
            if (post == null) {
                val postKind = postRecord["kind"].asInt()
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("post is null: id:$postId kind:$postKind"))
            }
        }
    }
}
