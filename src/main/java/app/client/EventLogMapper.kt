/*
 * Formats a nearby message event as its class name plus its payload decoded in the default
 * charset.
 */
package app.client

import java.nio.charset.Charset

object EventLogMapper : (NearbyMessageEvent) -> String {
    override fun invoke(event: NearbyMessageEvent): String {
        return event.javaClass.name + ": " + String(event.message.content, Charset.defaultCharset())
    }
}
