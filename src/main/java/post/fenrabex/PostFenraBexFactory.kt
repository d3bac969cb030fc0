package post.fenrabex

import app.model5.RealmProvider
import app.velroren.PostRecommendedRequirements
import app.velroren.RecommendedRequirementsFlow
import com.google.gson.Gson
import net.dorviria.domain.post.PostId

internal class PostFenraBexFactory
/**
 * Each get call creates a new PostHiringRequirements for the given post id, sharing this factory's
 * RealmProvider and Gson.
 */
constructor(val realmManager: RealmProvider, val gson: Gson) : PostRecommendedRequirements {
    override fun get(postId: PostId): RecommendedRequirementsFlow =
            PostHiringRequirements(postId, realmManager, gson)
}
