@file:JvmName("ContactRegisterLimit")

package ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import api.client.ApiException
import net.eightapp.R

/**
 * The server's answer to a contact registration past the plan's number limit: a 400 whose message
 * is this key, as the server names its other refusals (`too_often_creating`, `retry_after`).
 */
const val CONTACT_REGISTER_NUMBER_LIMIT = "contact_register_number_limit"

/**
 * Tells the user that no more contacts can be registered when this error is that refusal
 * ([CONTACT_REGISTER_NUMBER_LIMIT]); any other API error shows nothing. Posted to the main looper,
 * as [ErrorToastAction] posts its messages, so it may be called from any thread.
 */
fun ApiException.showIfContactRegisterIsNumberLimit(activity: Activity) {
    if (!hasStatusAndMessage(400, CONTACT_REGISTER_NUMBER_LIMIT)) return
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(activity, R.string.toast_contact_register_number_limit, Toast.LENGTH_LONG).show()
    }
}
