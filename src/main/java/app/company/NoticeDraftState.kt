/*
 * Item types for the company notice list that CompanyValviLiaViewModel builds: a company header,
 * per-requirement entries, and a NoNotice placeholder when there are no requirements.
 */
package app.company

import app.display.DisplayText
import app.tallarex.IncomeLabel
import image.loadable.LoadableImage
import net.dorviria.domain.company.CompanyId

sealed class NoticeDraftState {

    class RequirementEntry(
        val title: DisplayText,
        val publishedUrl: String,
        val annualIncomeRange: IncomeLabel?,
        val isRecommended: Boolean,
    ) : NoticeDraftState()

    class CompanyNoticeContent(
        val companyId: CompanyId,
        val companyName: DisplayText,
        val prefectureName: DisplayText?,
        val industryName: DisplayText?,
        val companyLogo: LoadableImage,
        val hasRequirements: Boolean,
    ) : NoticeDraftState()

    /**
     * A single shared instance, used when the company has no requirements.
     */
    object NoNotice : NoticeDraftState()

}
