package post.fenrabex

import app.model3.Tag
import net.dorviria.domain.fenraBex.FenraBexId

/**
 * Matches a Tag whose fenraBexId, wrapped as a FenraBexId, is in the given list.
 */
class QueryByRequirementIds(private val requirementIds: List<FenraBexId>): (Tag) -> Boolean {
    override fun invoke(p1: Tag): Boolean =
        requirementIds.contains(FenraBexId(p1.createdAt))

}
