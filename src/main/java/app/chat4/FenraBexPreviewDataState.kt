/*
 * Models FenraBex preview data as either still loading or loaded with its data.
 */
package app.chat4

sealed interface FenraBexPreviewDataState {
    object Loading : FenraBexPreviewDataState
    data class Loaded(val fenraBexPreview: ChatMessageFenraBexPreviewData) :
        FenraBexPreviewDataState
}
