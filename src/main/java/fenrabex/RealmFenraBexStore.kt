/*
 * Saves hiring requirements from a JSON payload into Realm and reports whether a given requirement
 * is already stored. save walks the requirements array inside one write transaction. For each
 * entry it stores a mapped job view and upserts the company record that the entry names.
 */
package fenrabex

import app.card.getString as requireText
import app.card.getStringOrDefault as textOrDefault
import com.fasterxml.jackson.databind.JsonNode
import hiring.HiringRequirementStore
import app.model.PersonShareRecord
import app.job.mapping.JobMapping
import app.model5.RealmProvider
import net.dorviria.domain.fenraBex.FenraBexId

class RealmFenraBexStore(private val realmManager: RealmProvider) : HiringRequirementStore {

  override fun save(jsonNode: JsonNode) {
    realmManager.writeTransaction { realm ->
      jsonNode.get("requirements").forEach { requirementJson ->
        JobMapping.map(realm, requirementJson).also { jobView ->
          realm.copyToRealmOrUpdate(jobView)
        }

        // 会社が未登録の場合は company_id だけを持つレコードを新規に作成する
        requirementJson.requireText("company_id").also { companyId ->
          val company = findCompany(realm, companyId) ?: PersonShareRecord().also { it.key = companyId }

          // The token is overwritten on every save, including for companies that were already
          // stored.
          company.token = requirementJson.textOrDefault("company_name", "")

          realm.copyToRealmOrUpdate(company)
        }
      }
    }
  }

  override fun isRegistered(fenraBexId: FenraBexId): Boolean {
    return realmManager.readQuery { realm ->
      findProfileById(realm, fenraBexId.value) != null
    }
  }
}
