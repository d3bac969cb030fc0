/*
 * Stores company employee data in Realm and reads the person's own company from the SQLite person
 * record. Every write targets the Team row whose id is "ID_COMPANY_EMPLOYEES/<raw company id>",
 * the key the employee list and count readers query. updateCompanyInfo writes a whole Team, while
 * deleteCompany empties an existing Team in place.
 */
package app.dispatch4

import app.model.PersonProfile
import app.model.Team
import app.model5.RealmProvider
import com.fasterxml.jackson.databind.JsonNode
import company.source.CompanySource
import core.option.None
import core.option.Option
import core.option.Some
import io.realm.RealmList
import io.realm.RealmModel
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.company.CompanyId
import net.dorviria.sync.EightApiMapper

class EmployeeStore(
    private val realmManager: RealmProvider,
    private val sqliteDataSource: PersonDao
) : CompanySource {

  override val company: Option<CompanyId> get() {
    val company = sqliteDataSource
        .findMyPerson(false)
        .firstCard
        .companyId
    // An empty company id on the first card means the person has no company, so the result is
    // None.
    return if (company.isEmpty()) {
      None
    } else {
      Some(CompanyId(company))
    }
  }

  override fun deleteCompany(id: CompanyId) {
    // The Team row is kept with no members and a count of 0. If no row matches, nothing is
    // written.
    realmManager.writeTransaction { realm ->
      realm.where(Team::class.java)
          .equalTo("id", "ID_COMPANY_EMPLOYEES/${id.rawValue}")
          .findFirst()
          ?.also { team ->
            team.members.clear()
            team.count = 0
          }
    }
  }

  /**
   * json is read as an array of person nodes. Each node is upserted as a person before it joins
   * the member list.
   */
  override fun updateCompanyInfo(id: CompanyId, json: JsonNode, count: Int) {
    realmManager.writeTransaction { realm ->
      val holderId = "ID_COMPANY_EMPLOYEES/${id.rawValue}"
      val members = RealmList<PersonProfile>()
      for (i in 0 until json.size()) {
        val node = json[i]
        val member = EightApiMapper.upsertPersonFromJson(realm, node)
        members.add(member)
      }

      // copyToRealmOrUpdate updates a stored Team with the same primary key instead of adding a
      // second one.
      Team()
          .also { company ->
            company.id = holderId
            // count is stored as passed, not derived from the array, so 120 with 20 nodes stores
            // count 120 and 20 members.
            company.count = count
            company.members = members
          }
          .let { realm.copyToRealmOrUpdate(it) }
    }
  }
}
