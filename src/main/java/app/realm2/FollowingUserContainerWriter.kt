package app.realm2

import app.card.getArray
import app.card.getIntOrDefault
import app.model.GroupRecordAlt
import app.model.PersonProfile
import app.model5.RealmProvider
import app.sync.ProfileApiMapper
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import json.callback.NodeSink

/**
 * Writes the answers of GET /following/people.json into the followed-people container (the single
 * GroupRecordAlt, table "RealmFollowingUserContainer": items, totalCount, hasNextPage, nextPageIndex)
 * that UserList, PageList and SecondContainerValueHolder (the home header's and the manage screen's
 * count) read.
 *
 * An answer holds "people_count" (all followed people) and "people" (this page's persons, stored as
 * every person node of the API is, through ProfileApiMapper); the keys follow the API's other people
 * lists (the global search's "people_count"/"people").
 */
class FollowingUserContainerWriter(private val realmManager: RealmProvider) : NodeSink {

    /**
     * Page [index] (1 = first) of the list: the first page replaces the stored persons, a later page
     * is appended; more pages follow while fewer persons are stored than the total and the page was
     * not empty.
     */
    override fun insertNode(index: Int, node: JsonNode) {
        realmManager.writeTransaction { realm ->
            val container = container(realm)
            if (index <= 1) container.members.clear()
            val page = node.getArray(PEOPLE).map { followed(realm, it) }
            page.filterNot { person -> container.members.any { it.personIdRaw == person.personIdRaw } }
                .forEach { container.members.add(it) }
            container.count = node.getIntOrDefault(PEOPLE_COUNT, container.count)
            container.active = page.isNotEmpty() && container.members.size < container.count
            container.level = index + 1
        }
    }

    /**
     * The summary (page 0, no persons asked for): takes the total, and any persons the answer
     * lists are appended; the paging stays as it is.
     */
    override fun addNode(node: JsonNode) {
        realmManager.writeTransaction { realm ->
            val container = container(realm)
            node.getArray(PEOPLE).map { followed(realm, it) }
                .filterNot { person -> container.members.any { it.personIdRaw == person.personIdRaw } }
                .forEach { container.members.add(it) }
            container.count = node.getIntOrDefault(PEOPLE_COUNT, container.count)
        }
    }

    /**
     * Empties the loaded list (the manage screen loads page 1 again when it opens); the total is
     * kept, since the home header shows it.
     */
    override fun clear() {
        realmManager.writeTransaction { realm ->
            val container = container(realm)
            container.members.clear()
            container.active = false
            container.level = 1
        }
    }

    /** A listed person, stored, with the follow flag that the screens read (PersonProfile.blocked) set. */
    private fun followed(realm: Realm, node: JsonNode): PersonProfile =
        ProfileApiMapper.findOrUpsertPerson(realm, node).apply { blocked = true }

    private fun container(realm: Realm): GroupRecordAlt =
        realm.where(GroupRecordAlt::class.java).findFirst() ?: realm.createObject(GroupRecordAlt::class.java)

    private companion object {
        const val PEOPLE = "people"
        const val PEOPLE_COUNT = "people_count"
    }
}
