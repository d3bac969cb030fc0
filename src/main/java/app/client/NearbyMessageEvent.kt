/*
 * Tags a nearby Message as found or lost, and both subclasses simply carry that message.
 */
package app.client

import com.google.android.gms.nearby.messages.Message

sealed class NearbyMessageEvent(val message: Message) {

    class MessageFound(message: Message) : NearbyMessageEvent(message)

    class MessageLost(message: Message) : NearbyMessageEvent(message)
}
