package app.company2

import app.action2.ActionId
import app.actionlog.ActionLogger

/**
 * Logs a tap on a company row under the list's action id, with the tapped company's id (as a
 * string) as the "company_id" parameter. Rows without an action id log nothing.
 */
fun ActionLogger.actionCompanyProfileTapped(companyId: String, actionId: ActionId?) {
    if (actionId != null) {
        logEventWithParams(actionId, mapOf("company_id" to companyId))
    }
}
