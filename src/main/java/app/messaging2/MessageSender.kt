/*
 * Takes one text to send; MessageSubscriptions passes the entered email.
 */
package app.messaging2

interface MessageSender {
    fun send(message: String)
}
