/*
 * Keeps a company's timeline as a CategoryFilter labelled with the company id. Its Roster holds
 * the entries and the cursor. updateCompany runs inside a write transaction: it parses the
 * threads, finds or builds the timeline, rebuilds the entry list with a sentinel, then saves the
 * timeline. getCompanyName reads the timeline but never saves a new one.
 */
package company.timeline

import com.fasterxml.jackson.databind.JsonNode
import app.model5.RealmProvider
import app.company.vp.CompanyRepository
import app.feed.SentinelPostFactory
import app.model.CategoryFilter
import app.model.Roster
import io.realm.Realm
import io.realm.RealmList
import app.card.textOrNull
import net.dorviria.domain.company.CompanyId
import post.parseThreads

class CompanyTimelineStore(
    private val realmManager: RealmProvider,
) : CompanyRepository, SentinelPostFactory {

    // 会社のタイムラインを取得し、なければ未保存の新規タイムラインを作る
    private fun Realm.findOrCreateTimeline(companyId: CompanyId): CategoryFilter {
        var timeline = where(CategoryFilter::class.java).equalTo("label", companyId.rawValue).findFirst()
        if (timeline == null) {
            timeline = CategoryFilter()
            timeline.label = companyId.rawValue

            // A Roster built here is named after the raw id; nothing in this file compares that
            // name to the sentinel key.
            val categoryName = "ID_COMPANY_TIMELINE/${companyId.rawValue}"
            val category = Roster()
            category.name = categoryName
            timeline.category = category
        }
        return timeline
    }

    override fun updateCompany(companyId: CompanyId, posts: JsonNode, replace: Boolean) {
        realmManager.writeTransaction { realm ->
            val threads = posts.parseThreads(realm)
            val isEmpty = threads.isEmpty()
            val timeline = realm.findOrCreateTimeline(companyId)
            // This value is taken before the entries are replaced, so the check below compares new
            // threads against the old newest entry.
            val latestTimestamp = timeline.category.entries.latestTimestamp() // センチネル含む

            timeline.category.run {
                val entries = when (replace) {
                    true -> threads
                    // When appending, the new threads go first, so [a, b] + [c] gives [a, b, c].
                    false -> threads + entries
                }
                // This stores the response's cursor, even when the threads are merged with older
                // entries.
                note = posts.textOrNull("cursor")
                this.entries = RealmList()
                this.entries.addAll(mergeWithSentinel(entries, isEmpty, "ID_COMPANY_TIMELINE/$companyId"))
            }

            // enabled is only ever set to true here. It turns true when the newest parsed thread
            // is later than the newest stored entry. Once true, it stays true.
            if (!timeline.enabled) timeline.enabled = threads.latestTimestamp() > latestTimestamp

            // Saving here also stores a timeline that findOrCreateTimeline has just built.
            realm.copyToRealmOrUpdate(timeline)
        }
    }

    override fun getCompanyName(companyId: CompanyId?): String? {
        // A null id throws at !!. If no timeline exists, the one built here is not saved.
        return realmManager.readQuery { realm -> realm.findOrCreateTimeline(companyId!!).category.note }
    }
}
