/*
 * Groups reports under an occupation name, with an industry name that may be null.
 */
package report.feed

import app.requirement.WelriNorReport
import net.dorviria.domain.displayEntity.MultilingualString

data class PopularReportNews(
    val industryName: MultilingualString?,
    val occupationName: MultilingualString,
    val reports: List<WelriNorReport>
)
