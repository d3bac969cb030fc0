/*
 * Defines a single-call sink for outgoing text messages.
 */
package app.messaging

interface MessageSender {
    fun send(message: String)
}
