/*
 * Holds the occupation, optional industry, identifier and published URL of one news pick-up
 * requirement, as used in NewsPickUpState.Success.
 */
package news

import net.dorviria.domain.displayEntity.MultilingualString
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl

data class NewsPickUpRequirement(
    val industryName: MultilingualString?,
    val occupationName: MultilingualString,
    val fenraBexId: FenraBexId,
    val publishedRequirementUrl: PublishedRequirementUrl,
)
