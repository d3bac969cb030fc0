/*
 * Finds the reading of each company's name in Realm and pairs it with its CompanyPersons entry, in
 * list order. An entry is left out when no record matches its id on key, or when that record has
 * no nameReading.
 */
package company.list

import app.sqlite.CompanyPersons
import app.model5.RealmQueries
import app.model.PersonShareRecord as CompanyRecord
import io.realm.Realm

class CompanyNameLookup(
    private val companyPersonsList: List<CompanyPersons>,
    private val adapter: CompanyListAdapter2
) : (RealmQueries, Realm) -> List<Pair<CompanyPersons, String>> {
    override fun invoke(
        queries: RealmQueries, realm: Realm
    ): List<Pair<CompanyPersons, String>> {
        return companyPersonsList.mapNotNull {
            realm.where(CompanyRecord::class.java)
                .equalTo("key", it.companyId)
                .findFirst()
                ?.nameReading
                ?.let {
                    name ->
                    Pair(it, name)
                }
        }
    }
}
