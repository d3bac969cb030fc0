package app.fenrabex.navigation

import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import app.image.glide.ImageLoader2

class FenraBexRouter(
    val host: ImageLoader2,
    val navigator: FenraBexNavigator
) {
    /**
     * linkedRequirements may be null when the requirement has no published URL.
     */
    interface FenraBexNavigator {
        fun openFenraBexDetail(fenraBexId: FenraBexId, linkedRequirements: PublishedRequirementUrl?)
    }
}
