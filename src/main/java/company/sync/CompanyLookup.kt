/*
 * Builds the display item for one company update by looking up the company whose id is the
 * update's title. If no company is found, the problem is reported to Crashlytics and nothing is
 * thrown. The item is still built, with the default logo and an empty name.
 */
package company.sync

import app.company.vp.CompanyListItem
import app.company.vp.CompanyLogo
import app.company.vp.UpdateId
import app.model5.RealmQueries
import com.google.firebase.crashlytics.FirebaseCrashlytics
import core.option.None
import app.model.MessageRecord2
import io.realm.Realm
import net.dorviria.domain.company.CompanyId

class CompanyLookup(private val companyUpdate: MessageRecord2) :
    Function2<RealmQueries, Realm, CompanyListItem.UpdatedCompany> {

    override fun invoke(queries: RealmQueries, realm: Realm): CompanyListItem.UpdatedCompany {
        val updatedCompany = queries.findCompany(realm, companyUpdate.title)

        if (updatedCompany == null) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("updatedCompany is null companyId:${companyUpdate.title} "))
        }

        // The company's email field is used as the logo URL. A null or empty value falls back to
        // DefaultLogo.
        val logoUrl = updatedCompany?.email

        return CompanyListItem.UpdatedCompany(
            updateId = UpdateId(companyUpdate.sequence),
            companyId = CompanyId(companyUpdate.title),
            logoIcon = if (logoUrl.isNullOrEmpty()) {
                CompanyLogo.DefaultLogo
            } else {
                CompanyLogo.Url(logoUrl)
            },
            name = updatedCompany?.token.orEmpty(),
            message = companyUpdate.body,
            actionId = None
        )
    }
}
