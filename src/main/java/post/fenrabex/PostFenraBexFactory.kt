package post.fenrabex

import app.model5.RealmProvider
import app.velroren.PostRecommendedRequirements
import app.velroren.RecommendedRequirementsFlow
import com.google.gson.Gson as i_2
import net.dorviria.domain.post.PostId

internal class PostFenraBexFactory
/**
 * Each get call creates a new PostHiringRequirements for the given post id, sharing this factory's
 * RealmProvider and i_2.
 */
constructor(val realmManager: RealmProvider, val gson: i_2) : PostRecommendedRequirements {
    override fun get(postId: PostId): RecommendedRequirementsFlow =
            PostHiringRequirements(postId, realmManager, gson)
}
