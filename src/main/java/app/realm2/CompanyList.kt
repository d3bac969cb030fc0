/*
 * Exposes the members of the first GroupRecord in the realm as a list of company rows. A
 * RealmItemList fetches that member RealmList and holds it while its change stream runs. Each
 * PersonShareRecord is turned into a CompanyListRow.Company only when a row is read, so size and
 * rows follow the list that is held at that moment.
 */
package app.realm2

import app.company.vp.CompanyLogo
import app.companylist.CompanyListRow
import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import app.model.GroupRecord
import app.model.PersonShareRecord
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.core.Observable
class CompanyList(realmManager: RealmProvider) : ItemList<CompanyListRow> {
    private val items = RealmItemList(realmManager, CompanyItemsAcquirer, CompanyItemTransform)

    override fun changes(): Observable<ItemList.Change> = items.changes()

    override fun get(index: Int): CompanyListRow = items[index]

    override val size: Int get() = items.size

    override fun iterator(): Iterator<CompanyListRow> = ItemIterator(items)

    private object CompanyItemsAcquirer : (Realm) -> RealmList<PersonShareRecord> {
        // Throws a NullPointerException when the realm holds no GroupRecord, because of the
        // non-null assertion.
        override fun invoke(realm: Realm) = realm.where(GroupRecord::class.java).findFirst()!!.members
    }

    private object CompanyItemTransform: (PersonShareRecord) -> CompanyListRow.Company {
        /**
         * A null or empty email falls back to DefaultLogo: "" gives CompanyLogo.DefaultLogo, and
         * any non-empty string is wrapped as CompanyLogo.Url.
         */
        override fun invoke(company: PersonShareRecord) = CompanyListRow.Company(
                CompanyId(company.key),
                company.email?.takeUnless { it.isEmpty() }?.let { CompanyLogo.Url(it) } ?: CompanyLogo.DefaultLogo,
                company.token)
    }
}
