/*
 * Stores and reads company connection records in Realm. readStatus parses the joins and
 * resignations arrays of a JSON payload through parseGroup. In one write transaction it upserts
 * every parsed record and makes them the container's items. writeStatus and getConnection find a
 * single record by its description field, either to change its status or to report its company id
 * and singular group name.
 */
package company.connection

import com.fasterxml.jackson.databind.JsonNode
import company.CompanyIdAndGroup
import connection.ZaldaVikDataSource
import io.realm.RealmList
import app.model5.OwnedRecord as CompanyConnection
import app.model5.RealmProvider
import app.model5.RecordGroup
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.company.CompanyId
import app.sync.ProfileApiMapper

class ZaldaVikRepository(
    private val database: PersonDao,
    private val realmManager: RealmProvider
) : ZaldaVikDataSource {
    /**
     * Joins come before resignations, so with two joins and one resignation the container ends up
     * with three items in that order and 3 is returned.
     */
    override fun readStatus(jsonNode: JsonNode): Int {
        val connections: List<CompanyConnection> =
            parseGroup(jsonNode, "joins") + parseGroup(jsonNode, "resignations")
        // The container is looked up by title and, if absent, created with id MY_CONNECTION; its
        // items list is then replaced, not appended to.
        realmManager.writeTransaction { realm ->
            val group: RecordGroup = realm.where(RecordGroup::class.java)
                .equalTo("title", "MY_CONNECTION")
                .findFirst()
                ?: realm.copyToRealmOrUpdate(RecordGroup().also {
                    it.id = "MY_CONNECTION"
                })
            val records: List<CompanyConnection> = connections
                .map {
                    val record = realm.copyToRealmOrUpdate(it)
                    record
                }
            val myGroupItems: RealmList<CompanyConnection> = RealmList()
            for (record in records) {
                myGroupItems.add(record)
            }
            group.items = myGroupItems
        }
        return connections.size
    }

    fun parseGroup(json: JsonNode, group: String): List<CompanyConnection> {
        // Iterates the elements of the named array; each record's group field stores the array
        // name, which getConnection maps back.
        return json.get(group)
            .map {
                val status = it["status"].asInt()
                val company = it["company_profile"]
                CompanyConnection().also { connection ->
                    connection.group = group
                    connection.status = status
                    connection.owner = ProfileApiMapper.parseCompany(company)
                    // The connection id is "<my person id>/<company id>".
                    connection.id = "${database.getMyPerson(false).personId}/${connection.owner.id}"
                }
            }
    }

    override fun writeStatus(connectionId: String, status: Int) {
        realmManager.writeTransaction { realm ->
            val conn = realm.where(CompanyConnection::class.java).equalTo("description", connectionId).findFirst()
                ?: throw IllegalStateException("CompanyConnection is not found.")
            conn.status = status
        }
    }

    /**
     * Maps the stored group name: joins becomes join, resignations becomes resignation, and any
     * other value throws.
     */
    override fun getConnection(connectionId: String): CompanyIdAndGroup {
        return realmManager.readQuery { realm ->
            val conn = realm.where(CompanyConnection::class.java).equalTo("description", connectionId).findFirst()
                ?: throw IllegalStateException("CompanyConnection is not found.")

            CompanyIdAndGroup(
                CompanyId(conn.owner.id),
                when (conn.group) {
                    "joins" -> "join"
                    "resignations" -> "resignation"
                    else -> throw IllegalStateException()
                }
            )
        }
    }
}
