package company.page

import app.model.PersonShareRecord
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.company.CompanyId

/**
 * One company's state for the viewer, read from the company's record in Realm (the RealmCompany
 * row that the company page load keeps, app.sync.ProfileApiMapper.parseCompany): isJoined,
 * hasAccount, isFollowed and followersCount are its isVerified, isFavorite, isPinned and sortIndex
 * properties (io.realm.CompanyRealmProxy's columns). A company not stored yet reads as not
 * joined, no account, not followed, no followers. [observeChanges] emits the current state, then
 * again on each change of the record.
 */
class CompanyRecordStatus(
    private val companyId: CompanyId,
    private val realmManager: RealmProvider,
) : CompanyStatusFlow {

    private val changes =
        realmManager.asArrayStoreEventObservable({
            it.where(PersonShareRecord::class.java).equalTo("key", companyId.rawValue).findAll()
        }).share()

    override fun getValue(): CompanyStatus = realmManager.readQuery {
        val company = findCompany(it, companyId.rawValue)
        CompanyStatus(
            isJoined = company?.isVerified ?: false,
            hasAccount = company?.isFavorite ?: false,
            isFollowed = company?.isPinned ?: false,
            followersCount = company?.sortIndex ?: 0,
        )
    }

    override fun observeChanges(): Observable<CompanyStatus> =
        changes.map { getValue() }.startWithItem(getValue())
}
