package app.actionlog

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.annotation.WorkerThread
import app.action2.ActionId
import app.model4.TimeOfDay
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId

/**
 * Logging sink shared by the feed and notification loggers.
 */
interface ActionLogger {

    fun logScreenView(actionId: ActionId);

    /**
     * Takes a raw Long id, unlike the ActionId-typed screen methods.
     */
    fun logPosition(actionId: Long, position: Int)

    fun logScreenWithParams(actionId: ActionId, params: Map<String, Any>? = null)

    fun logEventWithParams(actionId: ActionId, params: Map<String, Any>?)

    /** An event with no parameters. */
    fun logAction(actionId: ActionId) = logEventWithParams(actionId, null)


    /**
     * Takes an Int id, so callers pass codes that fit in Int.
     */
    fun logActionJson(actionId: Int, json: String)

    fun logIdText(actionId: Long, text: String)

    fun logScreenFlag(actionId: ActionId, flag: Boolean)

    fun showMessageWithText(@StringRes resId: Int, text: String)

    fun showStringArray(@ArrayRes resId: Int)

    fun logFenraBexView(actionId: ActionId, fenraBexId: FenraBexId)

    fun showStringResource(@StringRes resId: Int)

    /**
     * Logs the action the string resource names ([showStringResource]); callers also hand the
     * action id itself (999006001), which is no resource id (the app's are 0x7f......): [logIntCode].
     */
    fun log(resId: Int) = if (resId ushr 24 == 0x7f) showStringResource(resId) else logIntCode(resId)

    /** Logs the action of [actionId]: the same as [logActionId] with its value. */
    fun send(actionId: ActionId) = logActionId(actionId.value)

    fun logIntCode(code: Int)

    /**
     * Callers must invoke this off the main thread.
     */
    @WorkerThread
    fun logPersonView(actionId: ActionId, personId: PersonId)

    /**
     * Takes a Long so codes above the Int range, such as 5300000020, can be passed.
     */
    fun logActionId(actionId: Long)


    fun logItemPosition(item: TimeOfDay, impVersion: Int)

}
