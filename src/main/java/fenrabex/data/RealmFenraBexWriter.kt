/*
 * Writes job data into Realm in several forms: per-company job lists held in ItemGroup rows
 * labelled with the company id, single jobs tagged with their published URL in extra, and a viewed
 * flag. Each method runs its own write transaction.
 */
package fenrabex.data

import app.tallarex.FenraBexTracker
import app.job.mapping.JobMapping
import app.model.Booking
import app.model.ItemGroup as HiringRequirementsHolder
import app.model5.RealmProvider
import com.fasterxml.jackson.databind.JsonNode
import io.realm.RealmList
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId

/**
 * [FenraBexTracker] の Realm 実装。
 */
class RealmFenraBexWriter(
    private val realmManager: RealmProvider,
) : FenraBexTracker {
    override fun logCompanyVisit(companyId: CompanyId) {
        // If no group has this label, nothing happens. Otherwise the list is emptied, which in
        // Realm unlinks the jobs without deleting the Booking objects.
        realmManager.writeTransaction { realm ->
            realm
                .where(HiringRequirementsHolder::class.java)
                .equalTo("label", companyId.rawValue)
                .findFirst()
                ?.items
                ?.clear()
        }
    }

    override fun logWithPayload(
        jsonNode: JsonNode,
        publishedUrl: String,
    ) {
        realmManager.writeTransaction { realm ->
            val tracked = JobMapping.mapper.map(realm, jsonNode)
            // Setting extra is what lets ObservableHiringRequirements find this job by its
            // published URL.
            tracked.extra = publishedUrl
            realm.copyToRealmOrUpdate(tracked)
        }
        // its related employees, where the requirement page and its list read them
        fenrabex.RealmFenraBexRepository(realmManager).updateRequirement(FenraBexId(jsonNode.path("id").asLong()), jsonNode)
    }

    override fun logRequirementView(requirementId: FenraBexId) {
        // The flag set here is what FenraBexDetailLoader exposes as isEntryFinished. If the lookup
        // returns null, nothing changes.
        realmManager.writeTransaction { realm ->
            findProfileById(realm, requirementId.value)?.isEnabled = true
        }
    }

    override fun logCompanyAction(
        companyId: CompanyId,
        jobsJson: JsonNode,
    ) {
        realmManager.writeTransaction { realm ->
            val jobs = RealmList<Booking>()
            // Each array element is upserted as a Booking and linked into the list. An empty array
            // stores the group with an empty list.
            jobsJson.forEach {
                jobs.add(
                    realm.copyToRealmOrUpdate(
                        JobMapping.mapper.map(realm, it),
                    ),
                )
            }
            realm.copyToRealmOrUpdate(
                realm.copyToRealmOrUpdate(
                    HiringRequirementsHolder().apply {
                        label = companyId.rawValue
                        items = jobs
                    },
                ),
            )
        }
    }
}
