/*
 * Builds the explicit Intents that open the company screens, as the CompanyIntents part of
 * NavigationIntents. Most methods target an activity class directly and pass their arguments as
 * extras under string keys. The company detail and FenraBex screens are built by those activities'
 * own createIntent functions instead. Each call returns a new Intent bound to the given context
 * and does not start it.
 */
package company.intents

import android.content.Context
import android.content.Intent
import app.company.vp.NetworkSearchEntryPoint
import app.company.vp.RecommendType
import app.tallarex.ActionLogSource
import app.tallarex.ContentKind
import app.tallarex.RouteKind
import app.navigation3.NavigationIntents
import core.option.Option
import net.dorviria.component.companyDetail.ui.ColleaguesActivity
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType

class CompanyIntentFactory(private val context: Context) : NavigationIntents.CompanyIntents {
    override fun createColleaguesIntent(id: CompanyId?): Intent {
        // The same "KEY_COMPANY_ID" key is used by the create-account and hiring-list intents.
        return Intent(context, ColleaguesActivity::class.java)
            .putExtra("KEY_COMPANY_ID", id)
    }

    override fun createEightTeamAppealIntent(accessSource: NetworkSearchEntryPoint, landingPageUrl: Option<String>): Intent {
        return Intent(context, EightTeamAppealActivity::class.java).apply {
            putExtra("EXTRAS_KEY_ACCESS_SOURCE", accessSource)
            // The landing URL extra is added only when the Option holds a value. When it is empty
            // the key is absent, so the receiving screen must treat a missing key as no URL.
            landingPageUrl.getOrNull()?.let { putExtra("EXTRAS_KEY_LANDING_URL", it) }
        }
    }

    override fun createUpdatedCompanyListIntent(): Intent {
        return Intent(context, UpdatedCompanyListActivity::class.java)
    }

    override fun createCreateCompanyAccountIntent(companyId: CompanyId): Intent {
        return Intent(context, CreateCompanyAccountStep1Activity::class.java)
            .putExtra("KEY_COMPANY_ID", companyId)
    }

    /**
     * All four extras are always put, including the nullable id and inflow source. useCacheOnly is
     * stored as a plain boolean under "KEY_USE_CACHE_ONLY".
     */
    override fun createHiringListIntent(id: CompanyId?, route: ContentKind, inflowSource: ActionLogSource?, useCacheOnly: Boolean): Intent {
        return Intent(context, HiringListActivity::class.java)
            .putExtra("KEY_COMPANY_ID", id)
            .putExtra("KEY_USE_CACHE_ONLY", useCacheOnly)
            .putExtra("KEY_ROUTE", route)
            .putExtra("KEY_INFLOW_SOURCE", inflowSource)
    }

    override fun createCompanyDetailIntent(companyId: CompanyId, followCompanyReason: RecommendType): Intent {
        // The extra keys and layout for this screen are set by CompanyDetailActivity.createIntent,
        // not here.
        return CompanyDetailActivity.createIntent(context, companyId, followCompanyReason)
    }

    override fun createFenraBexIntent(publishedUrl: String, routeKind: RouteKind, fenraBexDetailFooterType: FenraBexDetailFooterType): Intent {
        // The published URL, route kind and footer type are passed unchanged to
        // FenraBexActivity.createIntent.
        return FenraBexActivity.createIntent(context, publishedUrl, routeKind, fenraBexDetailFooterType)
    }
}
