package app.feed

import com.fasterxml.jackson.databind.JsonNode
import io.realm.RealmList
import app.model3.FeedPost
import app.model3.Target2
import app.core.parser.LikeMapper
import net.dorviria.domain.post.PostId
import app.post.item.PostJsonCallback
import app.model5.RealmProvider

/**
 * Persists the like list of one post from a JSON response, replacing what was stored for that
 * post.
 */
class PostLikeUpdater(
    private val realmManager: RealmProvider
) : PostJsonCallback {

    override fun acceptJson(postId: PostId, jsonNode: JsonNode) {
        realmManager.writeTransaction { realm ->
            val post = realm.where(FeedPost::class.java)
                .apply { equalTo("postId", postId.rawValue) }.findFirst()!!

            // The tag list is rebuilt from the response, so its order follows the "likes" array
            // and stale entries drop off.
            val tags = RealmList<Target2>().apply {
                addAll(jsonNode["likes"].map { LikeMapper.parseLike(realm, postId.rawValue, it["like"]) })
            }

            // Likes linked to this post but not in the new tag list are deleted before the list is
            // replaced (after it, none of them is linked any more), so only the fresh set stays.
            val deleteLikes = realm.where(Target2::class.java)
                .apply { equalTo("posts.postId", postId.rawValue) }
                .findAll().toList().filterNot { exist -> tags.any { it.label == exist.label } }

            deleteLikes.forEach { it.deleteFromRealm() }
            post.tags = tags
        }
    }
}
