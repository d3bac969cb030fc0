package dorbefen

import app.company.vp.CompanyLogo
import app.display.DisplayText
import hiring.PopularHiringRequirementRepository
import image.loadable.LoadableImage
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher as z_2
import net.eightapp.R
import news.EmptyHeaderId
import news.FallbackHeaderId
import news.NewsPickUpState
import news.PlaceholderHeaderId
import news.PopularHeader
import news.PopularHiringState
import news.PopularHiringSuccess
import oc.c_2
import pc.g_2
import qc.d_2
import app.webview.ValueSource
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.core.Observable as m_2
import java.util.NoSuchElementException

internal class DorbeFenMapper(
    private val popularFenraBexRepository: PopularHiringRequirementRepository
) : ValueSource<List<PopularHeader>> {

    // Blocks until the repository emits its first state.
    override fun getValue(): List<PopularHeader> {
        // Each call asks the repository again rather than reusing an earlier result.
        val states = popularFenraBexRepository.get()
        val subscriber = c_2<NewsPickUpState>()
        states.n(subscriber)
        // A count of zero means the first value or terminal event already arrived, so no waiting
        // is needed.
        if (subscriber.count != 0L) {
            try {
                subscriber.await()
            } catch (e: InterruptedException) {
                // On interrupt the subscription is marked cancelled before cancelling upstream,
                // then the interrupt is rethrown wrapped.
                val upstream = subscriber.u
                subscriber.u = g_2.CANCELLED
                upstream?.cancel()
                throw d_2.f(e)
            }
        }
        // An upstream error is rethrown in preference to any value.
        val error = subscriber.t
        if (error != null) {
            throw d_2.f(error)
        }
        // Completing without any value ends here with NoSuchElementException.
        val state = subscriber.s ?: throw NoSuchElementException()
        return mapState(state)
    }

    fun mapState(state: NewsPickUpState): List<PopularHeader> =
        when (state) {
            is NewsPickUpState.NewsPickUpError -> {
                // Every result has three entries: header, content slot, then NoHeader, so
                // positions stay fixed.
                listOf(
                    PopularHeader.HeaderWithDescription(null),
                    EmptyHeaderId,
                    PopularHeader.NoHeader
                )
            }
            is NewsPickUpState.NewsPickUpSuccess -> {
                val news = state.newsPickUpRequirement
                // Without an industry the header falls back to the occupation-only string.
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
                    PopularHeader.HeaderWithDescription(header),
                    when (val popularHiringState = state.state) {
                        is PopularHiringState.SuccessExistsState -> {
                            // Positional destructuring; reordering the content's components would
                            // silently swap these fields.
                            val (companyName, averageAnnualIncome, position, contentImageUrl, companyImageUrl, industry) = popularHiringState.content
                            PopularHiringSuccess(
                                companyName = companyName,
                                averageAnnualIncome = averageAnnualIncome,
                                position = position,
                                contentImage = contentImageUrl?.let<String, LoadableImage> { LoadableImage.LoadableImageImpl(R.drawable.no_image_ogp, it) },
                                companyImage = if (companyImageUrl.isNullOrEmpty()) CompanyLogo.DefaultLogo else CompanyLogo.UrlLogo(companyImageUrl),
                                industry = (industry ?: ""),
                                fenraBexId = news.fenraBexId,
                                fenraBexUrl = news.publishedRequirementUrl
                            )
                        }
                        is PopularHiringState.ErrorState -> EmptyHeaderId
                        // Loading and empty each map to their own marker so the slot never holds
                        // content while not ready.
                        PopularHiringState.LoadingState -> FallbackHeaderId
                        PopularHiringState.EmptyState -> PlaceholderHeaderId
                    },
                    PopularHeader.NoHeader
                )
            }
        }

    override fun observeChanges(): m_2<List<PopularHeader>> {
        return RxJavaPlugins.onAssembly(z_2(popularFenraBexRepository.get()).w(::mapState))
    }
}
