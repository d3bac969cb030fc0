/*
 * Implements app.actionlog.ActionLogger by turning every logging call into a Long action id plus a
 * property string, and hands that pair to sendActionLogUseCase through logIdText. Int ids pass
 * through logActionJson, which widens them to Long. Resource-based calls read a string or string
 * array and parse its text as the id. Several methods build a JSON map that carries the current
 * person's raw id from myPersonIdRawValueRepository under "person_id". Screen logs with parameters
 * go through the imported logScreenWithJson instead.
 */
package app.actionlog2

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import app.action2.ActionId
import app.actionlog.LogActionCodes
import app.actionlog.logScreenWithJson
import app.background.SendActionLogUseCase
import app.model4.TimeOfDay
import app.person2.PersonIdRawValueRepository
import app.core.util.toJson
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId

class ActionLogger(
    private val context: Context,
    private val myPersonIdRawValueRepository: PersonIdRawValueRepository,
    private val sendActionLogUseCase: SendActionLogUseCase,
    private val personDao: PersonDao,
    private val actionLogNotification: LogActionCodes
) : app.actionlog.ActionLogger {

    /**
     * Logs the id's value with an empty property, so no parameters are attached.
     */
    override fun logScreenView(actionId: ActionId) {
        logIdText(actionId.value, "")
    }

    override fun logIntCode(actionLedCustomAction: Int) {
        logActionJson(actionLedCustomAction, "")
    }

    override fun logPosition(position: Long, pagingId: Int) {
        // pagingId is used as the action id, and position is sent as "service_message_id" next to
        // the current "person_id".
        logActionJson(pagingId, mapOf("person_id" to myPersonIdRawValueRepository.value, "service_message_id" to position).toJson())
    }

    override fun logScreenWithParams(actionId: ActionId, params: Map<String, Any>?) {
        // A null params becomes an empty map, and the entries are copied into a new mutable map,
        // so the caller's map is not changed; "person_id" replaces any value the caller supplied
        // under that key.
        logScreenWithJson(actionId, (params ?: mapOf()).toMutableMap().apply { this["person_id"] = myPersonIdRawValueRepository.value }.toJson())
    }

    override fun logEventWithParams(uiActionId: ActionId, params: Map<String, Any>?) {
        // Unlike logScreenWithParams, no "person_id" is added, and params goes to toJson even when
        // it is null.
        logIdText(uiActionId.value, params.toJson())
    }

    override fun showStringResource(@StringRes resourceId: Int) {
        showMessageWithText(resourceId, "")
    }

    override fun showStringArray(@ArrayRes stringArrayId: Int) {
        // Only the first entry of the array is used, and its text must parse as a Long, so "120"
        // logs id 120 while non-numeric text makes toLong throw NumberFormatException.
        context.resources.getStringArray(stringArrayId)[0].let { logIdText(it.toLong(), "") }
    }

    override fun logActionId(actionId: Long) {
        logIdText(actionId, "")
    }

    override fun showMessageWithText(@StringRes stringArrayId: Int, messageText: String) {
        // The resource text itself is the id; for example "3050" becomes action id 3050 and is
        // sent with messageText as the property.
        context.resources.getString(stringArrayId).let { logIdText(it.toLong(), messageText) }
    }

    override fun logScreenFlag(actionId: ActionId, flag: Boolean) {
        // When flag is true, a fixed one-entry map with value 1 is attached; when false, the
        // screen is logged with no parameters.
        when (flag) {
            true -> logScreenWithJson(actionId, mapOf("welrerio_virtual_card_auto_return" to 1).toJson())
            false -> logScreenView(actionId)
        }
    }

    override fun logItemPosition(deliveryPeriodKind: TimeOfDay, pagingId: Int) {
        logActionJson(pagingId, mapOf("period" to deliveryPeriodKind.rawValue).toJson())
    }

    override fun logPersonView(actionId: ActionId, personId: PersonId) {
        // A missing person, or a person with no first card, falls back to a plain screen view so
        // the action is still logged.
        val person = personDao.findPerson(personId.value, false) ?: return logScreenView(actionId)
        val card = person.firstCard ?: return logScreenView(actionId)
        // Eight maps to 1 and Friend maps to 2; a Profile card returns without logging anything.
        val cardKind = when (card.cardKind) {
            Card.CardKind.Eight -> 1
            Card.CardKind.Friend -> 2
            Card.CardKind.Profile -> return
        }

        logScreenWithJson(actionId, mapOf(
            "person_id" to myPersonIdRawValueRepository.value,
            "card_id" to card.cardId,
            "card_kind" to cardKind
        ).toJson())
    }

    override fun logFenraBexView(actionId: ActionId, fenraBexId: FenraBexId) {
        // fenraBexId is put into the map as the object itself, so its JSON form is whatever toJson
        // produces for that type.
        logScreenWithJson(actionId, mapOf(
            "person_id" to myPersonIdRawValueRepository.value,
            "hiring_requirement_id" to fenraBexId
        ).toJson())
    }

    /**
     * Every logging path ends here, so this is the only call into sendActionLogUseCase.
     */
    override fun logIdText(actionId: Long, property: String) {
        sendActionLogUseCase.execute(actionId, property)
    }

    override fun logActionJson(actionLedCustomAction: Int, property: String) {
        logIdText(actionLedCustomAction.toLong(), property)
    }
}
