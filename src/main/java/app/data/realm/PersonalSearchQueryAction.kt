/*
 * Fills the personal search item group inside a Realm write transaction. It finds share records
 * whose token equals the query or whose normalizedUrl equals the query after
 * ApiMapper.normalizeToHiragana. It keeps those whose key matches one of the given company ids,
 * orders them like that list, and stores them with their count under ID_SEARCH_PERSONAL.
 */
package app.data.realm

import app.model.ItemGroup2
import app.model.PersonShareRecord
import app.model5.RealmQueries
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmQuery
import net.dorviria.domain.company.CompanyId
import util.ApiMapper

class PersonalSearchQueryAction(private val query: String, private val companyIds: List<CompanyId>) :
    Function2<RealmQueries, Realm, Unit> {
    public override fun invoke(queries: RealmQueries, realm: Realm) {
        val realmQuery: RealmQuery<PersonShareRecord> = realm.where(PersonShareRecord::class.java)
        realmQuery.beginGroup()
            .equalTo("token", query)
            .or()
            .equalTo("normalizedUrl", ApiMapper.normalizeToHiragana(query))
            .endGroup()
        val realmResults = realmQuery.findAll()
        // keep only companies found in the local card list, ordered like that list
        val filtered: List<PersonShareRecord> =
            realmResults.filter { record: PersonShareRecord ->
                companyIds.any { companyId: CompanyId ->
                    companyId.rawValue == record.key
                }
            }
        // The filter drops unlisted keys, so the comparator never meets index -1 here; for
        // example, ids [B, A] put record A after record B.
        val sorted: List<PersonShareRecord> = filtered.sortedWith(CompanyIdOrderComparator(companyIds))
        var itemGroup = realm.where(ItemGroup2::class.java)
            .equalTo("id", "ID_SEARCH_PERSONAL")
            .findFirst()
        // The group is created when absent, so a query works before any reset.
        if (itemGroup == null) {
            itemGroup = ItemGroup2()
            itemGroup.id = "ID_SEARCH_PERSONAL"
            itemGroup.count = 0
            itemGroup.items = RealmList<PersonShareRecord>()
        }

        itemGroup.count = sorted.size
        val personShareRecords = RealmList<PersonShareRecord>()
        for (record in sorted) {
            personShareRecords.add(record)
        }
        itemGroup.items = personShareRecords
        realm.copyToRealmOrUpdate(itemGroup)
    }
}
