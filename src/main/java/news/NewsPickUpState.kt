/*
 * Result of loading a news pick-up: the requirement with hiring state, or an error.
 */
package news

sealed interface NewsPickUpState {
    data class Success(
        val newsPickUpRequirement: NewsPickUpRequirement,
        val state: PopularHiringState
    ) : NewsPickUpState

    data class Error(val throwable: Throwable) : NewsPickUpState
}
