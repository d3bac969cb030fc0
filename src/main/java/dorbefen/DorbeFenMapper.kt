/*
 * Turns each news pick-up state from the repository into a list of popular-hiring header items,
 * either once by blocking on the repository's first state or continuously through observeChanges.
 * Both paths go through mapState, so the same state always yields the same list. The list always
 * has three entries: a header, a body item chosen by the popular-hiring state, and NoHeader.
 */
package dorbefen

import app.company.vp.CompanyLogo
import app.display.DisplayText
import hiring.PopularHiringRequirementRepository
import image.loadable.LoadableImage
import net.eightapp.R
import news.EmptyHeaderId
import news.FallbackHeaderId
import news.NewsPickUpState
import news.PlaceholderHeaderId
import news.PopularHeader
import news.Success as PopularHiringSuccess
import news.PopularHiringState
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

internal class DorbeFenMapper(
    private val popularFenraBexRepository: PopularHiringRequirementRepository
) : ValueSource<List<PopularHeader>> {

    // Blocks until the repository emits its first state.
    override fun getValue(): List<PopularHeader> {
        // Each call asks the repository again rather than reusing an earlier result; blocks for its first state
        // (an upstream error is rethrown, completing without any value throws NoSuchElementException).
        val state = popularFenraBexRepository.get().blockingFirst()
        return mapState(state)
    }

    /**
     * An Error state yields a header with null text followed by EmptyHeaderId; a Success state
     * builds the header text from the pick-up requirement and picks the body item from its nested
     * popular-hiring state.
     */
    fun mapState(state: NewsPickUpState): List<PopularHeader> =
        when (state) {
            is NewsPickUpState.Error -> {
                listOf(
                    PopularHeader.Header(null),
                    EmptyHeaderId,
                    PopularHeader.NoHeader
                )
            }
            is NewsPickUpState.Success -> {
                val news = state.newsPickUpRequirement
                // With an industryName, the template gets two arguments, industry then occupation;
                // without one, the occupation-only template gets just the occupation name.
                val header = news.industryName
                    ?.let { industry ->
                        DisplayText.ResWithDisplayListString(
                            R.string.popular_hiring_requirement_news_header_with_industry_and_occupation,
                            listOf(DisplayText.MultilingualRaw(industry), DisplayText.MultilingualRaw(news.occupationName))
                        )
                    }
                    ?: DisplayText.ResWithDisplayListString(
                        R.string.popular_hiring_requirement_news_header_with_occupation,
                        listOf(DisplayText.MultilingualRaw(news.occupationName))
                    )
                listOf(
                    PopularHeader.Header(header),
                    when (val popularHiringState = state.state) {
                        is PopularHiringState.SuccessExists -> {
                            // Destructuring follows the content's component order: position
                            // becomes title, and industry becomes location, with null turned into
                            // an empty string. A null content image URL leaves headerImage null,
                            // and a null or empty company image URL falls back to the default
                            // logo.
                            val (companyName, averageAnnualIncome, position, contentImageUrl, companyImageUrl, industry) = popularHiringState.content
                            PopularHiringSuccess(
                                companyName = companyName,
                                minMaxAnnualIncome = averageAnnualIncome,
                                title = position,
                                headerImage = contentImageUrl?.let<String, LoadableImage> { LoadableImage.LoadableImageImpl(R.drawable.no_image_ogp, it) },
                                companyIcon = if (companyImageUrl.isNullOrEmpty()) CompanyLogo.DefaultLogo else CompanyLogo.UrlLogo(companyImageUrl),
                                location = (industry ?: ""),
                                fenraBexId = news.fenraBexId,
                                fenraBexUrl = news.publishedRequirementUrl
                            )
                        }
                        is PopularHiringState.Error -> EmptyHeaderId
                        PopularHiringState.LoadingState -> FallbackHeaderId
                        PopularHiringState.EmptyState -> PlaceholderHeaderId
                    },
                    PopularHeader.NoHeader
                )
            }
        }

    override fun observeChanges(): Observable<List<PopularHeader>> {
        // Maps every state the repository emits without blocking; each call asks the repository
        // again.
        return popularFenraBexRepository.get().toObservable().map(::mapState)
    }
}
