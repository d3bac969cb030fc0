package app.chat4

/**
 * A preview is either still loading or fully loaded for display.
 */
sealed interface FenraBexPreviewState {
    object Loading : FenraBexPreviewState
    /** The message has no hiring requirement preview. */
    object NoPreview : FenraBexPreviewState
    data class Loaded(val fenraBexPreview: ChatMessageFenraBexPreview) :
        FenraBexPreviewState
}
