/*
 * Produces a fixed log line for a publish start, and the message itself is not included in it.
 */
package app.client

import com.google.android.gms.nearby.messages.Message

object StartPublishLogMapper : (Message) -> String {
    override fun invoke(message: Message): String {
        return "start publish "
    }
}
