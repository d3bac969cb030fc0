/*
 * Loading, found-content, empty or failed states for popular hiring content.
 */
package news

sealed interface PopularHiringState {
    object LoadingState : PopularHiringState
    data class SuccessExists(val content: PopularFenraBexContent) : PopularHiringState
    object EmptyState : PopularHiringState
    data class Error(val throwable: Throwable) : PopularHiringState
}
