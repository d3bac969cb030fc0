/*
 * Declares a hook that receives the requirement ids attached to a given post.
 */
package app.post.item

import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId

interface RequirementIdsCallback {
    fun acceptRequirementIds(postId: PostId, requirementIds: List<FenraBexId>)
}
