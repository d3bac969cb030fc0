package app.hiring

import app.company.NoticeDraftState
import app.image.glide.ImageLoader2
import net.dorviria.domain.company.CompanyId

/**
 * Opens the company of a notice's header row; the image loader draws that row's logo.
 */
class CompanyDetailRouter(
    private val navigator: CompanyDetailNavigator,
    val dataSource: ImageLoader2
) {

    fun navigate(item: NoticeDraftState.CompanyNoticeContent) = navigator.openCompanyDetail(item.companyId)

    interface CompanyDetailNavigator {

        fun openCompanyDetail(companyId: CompanyId)
    }
}
