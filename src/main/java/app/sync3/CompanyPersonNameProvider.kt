/*
 * Offers a create-company-account item only while no PersonShareRecord exists with the company's
 * raw id. It combines a Realm query for that record with the user's name stream. Each combined
 * result is stored in currentValue, which value returns. Because that store happens inside the
 * stream, value stays None until observeItem has a subscriber and both sources have emitted.
 */
package app.sync3

import android.content.Context
import app.companyaccount.CreateCompanyAccountItem
import app.companyaccount.CreateCompanyAccountItemsState
import app.model.PersonShareRecord
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.person.PersonNameStore
import core.option.None
import core.option.Option
import core.option.Some
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.core.Observable

class CompanyPersonNameProvider(
    private val context: Context,
    private val companyId: CompanyId,
    myPersonNameStore: PersonNameStore,
    realmManager: RealmProvider,
) : CreateCompanyAccountItemsState {

    private var currentValue: Option<CreateCompanyAccountItem> = None

    /**
     * combineLatest emits once both sources have emitted, then again on every emission from
     * either. For example, no records and name A give Some(item(companyId, A)); adding a record
     * then gives None.
     */
    private val personNameFlow =
            Observable.combineLatest(
                    realmManager.asChangesetObservable { realm ->
                        realm.where(PersonShareRecord::class.java).equalTo("id", companyId.rawValue).findAll()
                    }
                .map { records -> records.collection.isEmpty() },
                myPersonNameStore.getMyPersonName(),
            ) { noCompanyRecord, personName ->
                if (noCompanyRecord) Some(CreateCompanyAccountItem(companyId, personName)) else None
            }
        .map { item ->
            currentValue = item
            // share() keeps one upstream for all subscribers, so this write happens once per
            // emission.
            item
        }.share()

    override val value: Option<CreateCompanyAccountItem>
        get() = currentValue

    override fun observeItem(): Observable<Option<CreateCompanyAccountItem>> {
        // Repeated equal values are dropped, such as None again when records change but stay
        // non-empty.
        return personNameFlow.map { currentValue }.distinctUntilChanged()
    }
}
