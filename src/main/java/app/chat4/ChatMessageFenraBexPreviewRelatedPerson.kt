/*
 * Pairs a related person's user icon with their name for the preview.
 */
package app.chat4

import net.dorviria.domain.user.UserIcon

data class ChatMessageFenraBexPreviewRelatedPerson(
    val icon: UserIcon,
    val name: String
)
