/*
 * Stores the employees related to a hiring requirement in Realm as one Team record per
 * requirement, keyed by a holder id derived from the requirement id. updateRequirement rebuilds
 * the whole member list from JSON inside a single write transaction. findItems reads that list
 * once, and observeItems re-emits it whenever the query result changes. Both read paths go through
 * toPersonList to turn the stored profiles into MelbeBexBasic values.
 */
package fenrabex

import card.toPublicPersonBasic
import com.fasterxml.jackson.databind.JsonNode
import app.velroren.FenraBexRepository
import app.model.PersonProfile
import app.model.Team
import io.realm.RealmList
import io.realm.RealmResults
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import net.dorviria.domain.fenraBex.FenraBexId
import melbebex.MelbeBexBasic
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import net.dorviria.sync.EightApiMapper

class RealmFenraBexRepository(private val realmManager: RealmProvider) : FenraBexRepository {

  override fun updateRequirement(id: FenraBexId, jsonNode: JsonNode) {
    // required throws when related_employees is absent, and each entry is turned into a
    // PersonProfile within this same transaction.
    realmManager.writeTransaction { realm ->
      val relatedEmployees = jsonNode.required("related_employees")
      val holderId = holderIdFor(id)
      val count = relatedEmployees.size()
      val members = RealmList<PersonProfile>()
      for (i in 0 until relatedEmployees.size()) {
        val entry = relatedEmployees.get(i)
        val profile = EightApiMapper.upsertSelfPerson(realm, entry)
        members.add(profile)
      }
      val team = Team()
      team.id = holderId
      team.count = count
      team.members = members
      // Writing again under the same holder id updates the earlier Team, so members from a
      // previous call are replaced rather than appended.
      realm.copyToRealmOrUpdate(team)
    }
  }

  override fun findItems(requirementId: FenraBexId): List<MelbeBexBasic> {
    return realmManager.readQuery { realm ->
      val query = realm.where(Team::class.java)
      query.equalTo("id", holderIdFor(requirementId))
      toPersonList(query.findAll())
    }
  }

  override fun observeItems(requirementId: FenraBexId): Observable<List<MelbeBexBasic>> {
    val observable = realmManager.asChangesetObservable({ realm ->
      val query = realm.where(Team::class.java)
      query.equalTo("id", holderIdFor(requirementId))
      query.findAll()
    })
    // toPersonList runs on every emitted changeset, so subscribers always get the full current
    // list rather than the individual changes.
    return ObservableMap(observable) { toPersonList(it.collection) }
  }

  private fun toPersonList(result: RealmResults<Team>): List<MelbeBexBasic> {
    // Only the first matching Team is used; no match or null members gives an empty list.
    return result.firstOrNull()?.members?.map { person -> person.toPublicPersonBasic() } ?: emptyList()
  }

  /**
   * For example, an id whose value is 42 maps to ID_HIRING_REQUIREMENT_RELATED_EMPLOYEES/42; the
   * writer and both readers must build the key the same way.
   */
  private fun holderIdFor(id: FenraBexId): String =
    "ID_HIRING_REQUIREMENT_RELATED_EMPLOYEES/${id.value}"

}
