/*
 * Holds one recommended-report entry: its ID, an OGP image to load, person icons, a description
 * and a display text for the people count.
 */
package report.feed

import app.display.DisplayText
import image.loadable.LoadableImage
import net.dorviria.domain.onAir.report.WelriNorReportId
import net.dorviria.domain.user.UserIcon

data class PickUpRecommendedReport(
    val reportId: WelriNorReportId,
    val ogpImage: LoadableImage,
    val personIcons: List<UserIcon>,
    val description: String,
    val peopleCountText: DisplayText
)
