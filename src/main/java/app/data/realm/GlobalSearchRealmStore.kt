/*
 * Saves global search responses into Realm and resets them. Each accept runs a save action in one
 * write transaction: it writes the people count and mapped profiles onto the stored global search
 * result, then writes the company count and parsed companies onto the item group with id
 * ID_SEARCH_GLOBAL. Clear replaces both with empty entries whose count is zero.
 */
package app.data.realm

import app.sync.ProfileApiMapper as CompanyJsonMapper
import app.model.ItemGroup2
import app.model.PersonProfile
import app.model.Team as PersonResult
import app.model.PersonResultFactory
import app.model.PersonShareRecord
import app.model5.RealmProvider
import app.model5.RealmQueries
import callback.JsonStateListener
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.sync.EightApiMapper

class GlobalSearchRealmStore(private val realmManager: RealmProvider) : JsonStateListener {
    override fun clear() {
        realmManager.writeTransaction(GlobalSearchClearAction)
    }

    override fun accept(json: JsonNode) {
        realmManager.writeTransaction(GlobalSearchSaveAction(json))
    }

    object GlobalSearchClearAction : Function2<RealmQueries, Realm, Unit> {
        override fun invoke(queries: RealmQueries, realm: Realm) {
            val itemGroup = ItemGroup2()
            itemGroup.id = "ID_SEARCH_GLOBAL"
            itemGroup.count = 0
            itemGroup.items = RealmList<PersonShareRecord>()
            realm.copyToRealmOrUpdate(itemGroup)
            realm.copyToRealmOrUpdate(PersonResultFactory.createEmpty("ID_GLOBAL_SEARCH_RESULT"))
        }
    }

    class GlobalSearchSaveAction(private val json: JsonNode) : Function2<RealmQueries, Realm, Unit> {
        override fun invoke(queries: RealmQueries, realm: Realm) {
            // The response must hold an "eight" object with people_count, people, companies_count
            // and companies; JsonNode.get returns null for a missing field, so such a response
            // makes this action throw.
            val searchResult: JsonNode = json.get("eight")
            val peopleResultCount = searchResult.get("people_count").asInt()
            val peopleResult: JsonNode = searchResult.get("people")
            val personResult: PersonResult = queries.findGlobalSearchResult(realm)
            personResult.count = peopleResultCount
            val members: List<PersonProfile> = peopleResult.map { EightApiMapper.toPersonProfile(realm, it) }
            val memberList = RealmList<PersonProfile>()
            for (member in members) {
                memberList.add(member)
            }
            personResult.members = memberList
            realm.copyToRealmOrUpdate(personResult)

            val companyResultCount = searchResult.get("companies_count").asInt()
            val companyResult: JsonNode = searchResult.get("companies")

            // The group is created when absent, so a save works even before any clear.
            var itemGroup = realm.where(ItemGroup2::class.java)
                .equalTo("id", "ID_SEARCH_GLOBAL")
                .findFirst()
            if (itemGroup == null) {
                itemGroup = ItemGroup2()
                itemGroup.id = "ID_SEARCH_GLOBAL"
                itemGroup.count = 0
                itemGroup.items = RealmList<PersonShareRecord>()
            }
            // The count comes from companies_count, not from the list size, so it can differ from
            // the number of stored items.
            itemGroup.count = companyResultCount
            // Each company is upserted first, and the managed copy returned by copyToRealmOrUpdate
            // is what goes into the group's items.
            val companyShareRecords: List<PersonShareRecord> = companyResult.map {
                realm.copyToRealmOrUpdate(CompanyJsonMapper.parseCompany(it))
            }
            val items = RealmList<PersonShareRecord>()
            for (record in companyShareRecords) {
                items.add(record)
            }
            itemGroup.items = items

            realm.copyToRealmOrUpdate(itemGroup)
        }
    }
}
