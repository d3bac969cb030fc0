package app.hiring

import app.image.glide.ImageLoader2
import net.dorviria.domain.company.CompanyId

/**
 * The image loader is held but not used by this router.
 */
class CompanyDetailRouter(
    private val navigator: CompanyDetailNavigator,
    private val dataSource: ImageLoader2
) {

    interface CompanyDetailNavigator {

        fun openCompanyDetail(companyId: CompanyId)
    }
}
