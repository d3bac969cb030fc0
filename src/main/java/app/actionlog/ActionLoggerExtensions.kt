package app.actionlog

import app.action2.ActionId

/**
 * Logs a screen under its action id with a JSON property (for example {"person_id":1}); goes to
 * the same sink as logIdText.
 */
fun ActionLogger.logScreenWithJson(actionId: ActionId, json: String) {
    logIdText(actionId.value, json)
}
