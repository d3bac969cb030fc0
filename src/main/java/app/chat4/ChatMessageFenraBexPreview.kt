/*
 * Holds the display form of a FenraBex preview in a chat message: text fields, a loadable cover
 * image, related people and display flags.
 */
package app.chat4

import app.display.DisplayText
import app.tallarex.IncomeLabel
import image.loadable.LoadableImage

/**
 * Cover image, income label and the other-person count text are nullable and may be absent.
 */
data class ChatMessageFenraBexPreview(
    val fenraBexUrl: String,
    val title: String,
    val coverImage: LoadableImage?,
    val location: String,
    val annualIncome: IncomeLabel?,
    val relatedPersonPreviews: List<ChatMessageFenraBexPreviewRelatedPerson>,
    val otherRelatedPersonCountText: DisplayText?,
    val showOpenDetailButton: Boolean
)
