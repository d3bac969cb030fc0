/*
 * Replaces the stored company notices with those parsed from JSON, finds the newest notice id for
 * a company, and deletes a notice once it is read. applyJson stores each notice's id in sequence
 * and its company id in title. findLatestUpdateId filters on title and orders by sequence.
 * markUpdateRead deletes by sequence, so a read notice drops out of later lookups.
 */
package app.company5

import com.fasterxml.jackson.databind.JsonNode
import app.company.vp.CompanyUpdateRepository
import app.company.vp.UpdateId
import app.model5.RealmProvider
import io.realm.Sort
import io.realm.kotlin.where
import app.json.getDate
import app.card.getLong
import app.card.getString
import app.model.MessageRecord2
import net.dorviria.domain.company.CompanyId

class CompanyNoticeStore(
    private val realmManager: RealmProvider
) : CompanyUpdateRepository {
    override fun applyJson(jsonNode: JsonNode) {

        // Every element of "company_update_notices" becomes one unmanaged MessageRecord2 before
        // any write starts.
        val noticesNode = jsonNode["company_update_notices"]
        val updates = noticesNode.map { noticeNode ->
            MessageRecord2().apply {
                sequence = noticeNode.getLong("id")
                title = noticeNode.getString("company_id")
                body = noticeNode.getString("message")
                // A null date throws here, before the transaction opens, so the stored notices
                // stay as they were.
                sentAt = noticeNode.getDate("notified_at")!!
            }
        }
        realmManager.writeTransaction { realm ->
            realm.delete(MessageRecord2::class.java)
            realm.copyToRealm(updates)
        }
    }

    override fun findLatestUpdateId(companyId: CompanyId): UpdateId? {
        // The query sorts by sequence, newest first, so when a company has several notices the
        // id returned is the latest one.
        return realmManager.readQuery {
            it.where(MessageRecord2::class.java)
                .equalTo("title", companyId.rawValue)
                .sort("sequence", Sort.DESCENDING)
                .findFirst()?.sequence
        }?.let { UpdateId(it) }
    }

    /**
     * Deletes every record whose sequence equals the id. An id with no match deletes nothing.
     */
    override fun markUpdateRead(updateId: UpdateId) {
        realmManager.writeTransaction {
            it.where<MessageRecord2>()
                .equalTo("sequence", updateId.value)
                .findAll().deleteAllFromRealm()
        }
    }
}
