/*
 * Replaces every stored promotion record with those in a JSON response, inside one Realm write
 * transaction. Old records are deleted first. Each premium_promotions entry is then upserted by
 * its kind code and given its transition_url as the message.
 */
package promotion

import app.card.getInt
import app.card.getString
import app.model.StatusRecord
import app.model5.RealmProvider
import com.fasterxml.jackson.databind.JsonNode
import transition.TransitionHandler

class PremiumPromotionSaver(private val realmManager: RealmProvider) : TransitionHandler {
    override fun handle(json: JsonNode) {
        realmManager.writeTransaction { realm ->
            realm.where(StatusRecord::class.java).findAll().deleteAllFromRealm()
            // The table was just cleared, so findFirst only matches a kind repeated in this
            // response; there the later entry's url wins.
            json.get("premium_promotions").map { p ->
                val kind = p.getInt("premium_promotion_kind")
                (realm.where(StatusRecord::class.java)
                        .equalTo("code", kind)
                        .findFirst() ?: realm.createObject(StatusRecord::class.java, kind))
                        .apply {
                            message = p.getString("transition_url")
                        }
            }
        }
    }
}
