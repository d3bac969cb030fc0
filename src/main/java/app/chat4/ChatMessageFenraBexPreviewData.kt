/*
 * Holds the raw data for a FenraBex preview in a chat message, with a cover image URL instead of a
 * loadable image and an open flag.
 */
package app.chat4

import app.tallarex.IncomeLabel

data class ChatMessageFenraBexPreviewData(
    val fenraBexUrl: String,
    val title: String,
    val coverImageUrl: String?,
    val location: String,
    val annualIncome: IncomeLabel?,
    val relatedPersons: List<ChatMessageFenraBexPreviewRelatedPerson>,
    val isOpen: Boolean
)
