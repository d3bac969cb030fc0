/*
 * Realm write step that rebuilds a tab's requirement lists. It first removes every list whose code
 * begins with the tab name. It then stores one CachedListRecord for each element of the incoming
 * JSON array, and each list holds that element's requirements as CachedContactRecords.
 */
package app.welrinor.data

import app.realm.CachedContactRecord
import app.realm.CachedListRecord
import app.card.getArray
import app.json.getNullableInt
import app.card.getLong
import app.card.getObject
import app.card.getString
import app.model5.RealmQueries
import app.requirement.ActionLogCategory
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

class SaveRequirements(private val kind: ActionLogCategory, private val json: JsonNode) :
    (RealmQueries, Realm) -> Unit {

    override fun invoke(p1: RealmQueries, realm: Realm) {
        // Replace the lists previously stored for this tab
        realm.where(CachedListRecord::class.java).beginsWith("code", kind.name).findAll().deleteAllFromRealm()
        json.forEachIndexed { index, cur ->
            CachedListRecord().apply {
                // The code comes from the position in the array. For kind name K, the first three
                // lists become K_0, K_1 and K_2, so the prefix match in the deletion above and in
                // observeTabs finds them.
                code = "${kind.name}_$index"
                // The title is read from the ja entry of the nested title object.
                title = cur.getObject("title").getString("ja")
                description = cur.getString("source")
                items.addAll(
                    cur.getArray("requirements")
                        .map {
                            // The contact record's fields carry requirement data: name holds the
                            // title, nameKana the company name, email the logo URL, phone the
                            // published URL, and address the first image URL.
                            CachedContactRecord().apply {
                                recordId = it.getLong("id")
                                name = it.getString("title")
                                nameKana = it.getString("company_name")
                                email = it.getString("company_logo_image_url")
                                phone = it.getString("published_url")
                                // When requirement_images is empty, firstOrNull leaves address
                                // null.
                                address = it.getArray("requirement_images").firstOrNull()?.getString("url")
                                sortOrder = it.getNullableInt("min_annual_income")
                                // sortOrder and version hold the minimum and maximum annual
                                // income; either stays null when getNullableInt gives null.
                                version = it.getNullableInt("max_annual_income")

                            }
                        }.map { realm.copyToRealmOrUpdate(it) }
                )
                realm.copyToRealmOrUpdate(this)
            }
        }
    }
}
