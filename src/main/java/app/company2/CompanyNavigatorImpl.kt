/*
 * Opens a company's detail screen. The intent comes from companyRouter.chatIntents and is started
 * from the Activity that the supplier provides.
 */
package app.company2

import android.app.Activity
import net.dorviria.domain.company.CompanyId
import app.navigation3.NavigationIntents
import user.settings.UserSettings
import supply.Supplier

class CompanyNavigatorImpl(
    private val activity: Supplier<Activity>,
    private val companyRouter: NavigationIntents,
    private val userRouter: UserSettings
) : CompanyNavigator {


    override fun openCompanyPage(companyId: CompanyId) {
        val intent = companyRouter.chatIntents.createCompanyDetailIntent(companyId)
        // The Activity is fetched from the supplier on every call, never held, so whatever the
        // supplier returns at that moment starts the intent.
        activity.get().startActivity(intent)
    }

    override fun openUpdatedCompanyList() {
    }

    override fun openCreateCompanyAccountPage(companyId: CompanyId) {
    }

    override fun deleteCreateCompanyAccountItem() {
    }

}
