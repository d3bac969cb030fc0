/*
 * Provides a RecommendedRequirementsFlow for each PostId through a keyed store provider.
 */
package app.velroren

import net.dorviria.domain.post.PostId
import store.KeyedStoreProvider

internal interface PostRecommendedRequirements : KeyedStoreProvider<PostId, RecommendedRequirementsFlow>
