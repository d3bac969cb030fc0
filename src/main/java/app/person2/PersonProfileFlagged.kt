/*
 * A PersonListItem extended with an isMe flag.
 */
package app.person2

interface PersonProfileFlagged : PersonIdentity.PersonListItem {
    val isMe: Boolean
}
