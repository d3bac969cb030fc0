package app.realm2

import app.card.getArray
import app.card.getIntOrDefault
import app.model.GroupRecord
import app.model5.RealmProvider
import app.sync.ProfileApiMapper
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import json.callback.NodeListener

/**
 * Writes the answers of GET /following/companies.json into the followed-companies container (the
 * single GroupRecord, table "RealmFollowingCompanyContainer": items, totalCount, hasNextPage,
 * nextPageIndex) that CompanyList, SinglePageList and ContainerValueHolder (the followed-company
 * count) read.
 *
 * An answer holds "companies_count" (all followed companies) and "companies" (this page's
 * companies, each a company profile node read by ProfileApiMapper.parseCompany); the keys follow
 * the API's other company lists (the global search's "companies_count"/"companies").
 */
class FollowingCompanyContainerWriter(private val realmManager: RealmProvider) : NodeListener {

    /**
     * Page [index] (1 = first) of the list: the first page replaces the stored companies, a later
     * page is appended; more pages follow while fewer companies are stored than the total and the
     * page was not empty.
     */
    override fun insertNode(index: Int, node: JsonNode) {
        realmManager.writeTransaction { realm ->
            val container = container(realm)
            if (index <= 1) container.members.clear()
            val page = node.getArray(COMPANIES).map { realm.copyToRealmOrUpdate(ProfileApiMapper.parseCompany(it)) }
            page.filterNot { company -> container.members.any { it.key == company.key } }
                .forEach { container.members.add(it) }
            container.count = node.getIntOrDefault(COMPANIES_COUNT, container.count)
            container.active = page.isNotEmpty() && container.members.size < container.count
            container.level = index + 1
        }
    }

    /**
     * The summary (page 0, no companies asked for): takes the total, and any companies the answer
     * lists are appended; the paging stays as it is.
     */
    override fun addNode(node: JsonNode) {
        realmManager.writeTransaction { realm ->
            val container = container(realm)
            node.getArray(COMPANIES).map { realm.copyToRealmOrUpdate(ProfileApiMapper.parseCompany(it)) }
                .filterNot { company -> container.members.any { it.key == company.key } }
                .forEach { container.members.add(it) }
            container.count = node.getIntOrDefault(COMPANIES_COUNT, container.count)
        }
    }

    /**
     * Empties the loaded list (the manage screen loads page 1 again when it opens); the total is
     * kept for the screens that show it.
     */
    override fun clear() {
        realmManager.writeTransaction { realm ->
            val container = container(realm)
            container.members.clear()
            container.active = false
            container.level = 1
        }
    }

    private fun container(realm: Realm): GroupRecord =
        realm.where(GroupRecord::class.java).findFirst() ?: realm.createObject(GroupRecord::class.java)

    private companion object {
        const val COMPANIES = "companies"
        const val COMPANIES_COUNT = "companies_count"
    }
}
