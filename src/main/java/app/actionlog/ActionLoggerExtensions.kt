package app.actionlog

import app.action2.ActionId
import core.option.Option

/**
 * Logs a screen under its action id with a JSON property (for example {"person_id":1}); goes to
 * the same sink as logIdText.
 */
fun ActionLogger.logScreenWithJson(actionId: ActionId, json: String) {
    logIdText(actionId.value, json)
}

/** Logs the action id when one is present; an empty option logs nothing. */
fun ActionLogger.logIfPresent(actionId: Option<ActionId>) {
    actionId.getOrNull()?.let { logActionId(it.value) }
}
