package actionlog

import app.action2.ActionId
import app.actionlog.ActionLogger
import core.option.Option

/** Logs the action id a notification brought the screen with, if it brought one. */
fun logNotificationActionId(actionLogger: ActionLogger, actionId: Option<ActionId>) {
    actionId.getOrNull()?.let { actionLogger.send(it) }
}
