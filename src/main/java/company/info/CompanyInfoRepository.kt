/*
 * Turns the stored PersonShareRecord for one company id into a DorvaVo, either as a single read or
 * as an Observable. The shared query result emits on each store change, and each emission triggers
 * a fresh getValue() read rather than reusing the emitted rows.
 */
package company.info

import dorvavo.DorvaVo
import dorvavo.DorvaVoFlow
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import app.company.vp.CompanyLogo
import app.company.vp.ThemeCover
import app.model.PersonShareRecord
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.core.Observable

class CompanyInfoRepository(
    private val companyId: CompanyId,
    private val realmManager: RealmProvider,
) : DorvaVoFlow {

    /**
     * share() lets every observeChanges() subscriber use one query subscription.
     */
    private val results =
        realmManager.asArrayStoreEventObservable({
            it.where(PersonShareRecord::class.java).equalTo("key", companyId.rawValue).findAll()
        }).share()

    override fun getValue(): DorvaVo
        = realmManager.readQuery {
            // No record for the id yields EmptyDorvaVo, never null.
            val company = findCompany(it, companyId.rawValue) ?: return@readQuery DorvaVo.EmptyDorvaVo

            DorvaVo.Contents(
                companyId = companyId,
                logoIcon = company.email.isEmpty()
                    .takeIf { isDefaultCompanyLogoUrl -> isDefaultCompanyLogoUrl }
                    ?.let { CompanyLogo.DefaultLogo }
                    ?: CompanyLogo.UrlLogo(company.email),
                themeImage = company.address.isEmpty()
                    .takeIf { isDefaultThemeCoverUrl -> isDefaultThemeCoverUrl }
                    ?.let { ThemeCover.DefaultThemeCover }
                    ?: ThemeCover.Url(company.address),
                name = company.token,
                address = company.department,
                url = company.phone,
                description = company.memo ?: "",
            )
        }

    /**
     * The starting item is read when observeChanges() is called, not when it is subscribed.
     */
    override fun observeChanges(): Observable<DorvaVo>
        = results
            .map { getValue() }
            .startWithItem(getValue())
            .hide()
}
