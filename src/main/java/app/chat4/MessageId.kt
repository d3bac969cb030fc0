/*
 * Wraps a chat message's string identifier in a value type compared by its id.
 */
package app.chat4

data class MessageId(val id: String)
