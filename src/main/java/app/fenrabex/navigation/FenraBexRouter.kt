package app.fenrabex.navigation

import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import app.image.glide.ImageLoader2

class FenraBexRouter(
    val host: ImageLoader2,
    val navigator: FenraBexNavigator
) {
    /** A requirement's row opens its detail by its id and published URL (app.ui.clicks.ActionClickListener's case 8). */
    fun onItemClick(item: news.Success) = navigator.openFenraBexDetail(item.fenraBexId, item.fenraBexUrl)

    /**
     * linkedRequirements may be null when the requirement has no published URL.
     */
    interface FenraBexNavigator {
        fun openFenraBexDetail(fenraBexId: FenraBexId, linkedRequirements: PublishedRequirementUrl?)
    }
}
