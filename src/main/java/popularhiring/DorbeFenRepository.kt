package popularhiring

import api.client.ApiProvider
import api.client.CompanyApi
import app.callbacks3.NewsListSource
import app.model5.RealmProvider
import app.rx.dispatch.applySchedulers
import app.tallarex.IncomeLabel
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.jakewharton.rxrelay3.BehaviorRelay
import hiring.PopularHiringRequirementRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.displayEntity.MultilingualString
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import news.NewsPickUpRequirement
import news.NewsPickUpState
import news.PopularFenraBexContent
import news.PopularHiringState

/**
 * The popular hiring requirement of one news item (the DorbeFenLoader of app.dispatch4.SwitchingCallback's case 4):
 * the requirement named by the stored news item's display items (the news loaded first when it is not stored) is
 * published as loading, then fetched by its published URL and published as its content, as gone (no content) or
 * as the failure.
 */
class DorbeFenRepository(
    private val realmProvider: RealmProvider,
    private val apiProvider: ApiProvider<CompanyApi>,
    private val loadNewsUseCase: NewsListSource,
) : PopularHiringRequirementRepository {

    private val stateRelay = BehaviorRelay.create<NewsPickUpState>()

    override fun get(): Flowable<NewsPickUpState> = stateRelay.toFlowable(BackpressureStrategy.LATEST)

    override fun findNews(newsId: NewsId): Single<Unit> = Single.fromCallable {
        // A news item not stored yet (its push stores none) is read again once the news are loaded, as the
        // popular report push does; one still missing (or without its requirement) has no news to show
        // (ExchangeMapper's case 15).
        storedRequirement(newsId)
            ?: loadNewsUseCase.executeBlocking(false).let { storedRequirement(newsId) }
            ?: throw IllegalStateException("No News")
    }.flatMap { requirement ->
        stateRelay.accept(NewsPickUpState.Success(requirement, PopularHiringState.LoadingState))
        val url = requirement.publishedRequirementUrl
        apiProvider.get().getRequirement(url.companyId.value, url.path)
            .map<PopularHiringState> { PopularHiringState.SuccessExists(content(it)) }
            .onErrorReturn { error ->
                if (error is api.client.ApiException && error.isStatus(404)) PopularHiringState.EmptyState else PopularHiringState.Error(error)
            }
            .map { state -> stateRelay.accept(NewsPickUpState.Success(requirement, state)) }
    }.doOnError { stateRelay.accept(NewsPickUpState.Error(it)) }.applySchedulers()

    /** The requirement of the stored news item, null when it is not stored (or names none). */
    private fun storedRequirement(newsId: NewsId): NewsPickUpRequirement? = realmProvider.readQuery { realm ->
        realm.where(RealmNewsItem::class.java).equalTo("newsId", newsId.rawValue).findFirst()?.displayItems?.let(::requirement)
    }

    /** The requirement named by the display items (names as the popular report kind keeps them), null without one. */
    private fun requirement(displayItems: Map<String, String>): NewsPickUpRequirement? {
        val mapper = ObjectMapper()
        val name = { key: String -> displayItems[key]?.let { mapper.readTree(it) }?.let { MultilingualString(it.path("ja").asText(""), it.path("en").asText("")) } }
        return NewsPickUpRequirement(name("industry_name"), name("occupation_name") ?: return null,
            FenraBexId(displayItems["requirement_id"]?.toLong() ?: return null), PublishedRequirementUrl(displayItems["requirement_url"] ?: return null))
    }

    /** One requirement as GET /c/{id}/requirements/{hash}.json answers it (app.company6.ResponseMapper's last case). */
    private fun content(resp: JsonNode): PopularFenraBexContent {
        val text = { key: String -> resp.get(key)?.takeUnless { it.isNull }?.asText() }
        val min = text("min_annual_income")?.toInt()
        val max = text("max_annual_income")?.toInt()
        val income = if (min != null && max != null) IncomeLabel.MinMax(min, max) else min?.let { IncomeLabel.MinOnly(it) }
        return PopularFenraBexContent(resp.path("company_name").asText(), income, resp.path("title").asText(),
            resp.path("requirement_images").firstOrNull()?.path("url")?.asText(), text("logo_image_url"), text("prefecture_name"))
    }
}
