package app.feed3

import api.client.ApiProvider
import api.client.FeedApi
import api.client.PostApi
import app.card.getArray
import app.card.getString
import app.company.tag.CompanyTagCandidate
import app.company.tag.CompanyTagCandidateItem
import app.json.getNullableString
import app.post.item.OGPInfo
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.PersonDao

/**
 * Groups the post, feed and person sources so they are passed around as one constructor argument.
 */
class FeedDataSources(
        val postsApiProvider: ApiProvider<PostApi>,
        val feedApiProvider: ApiProvider<FeedApi>,
        val personDao: PersonDao
) {
    /**
     * The link preview of [url] for the post composer: the server's scrape of the page (url, title,
     * site name and description required, image optional) with the companies offered as tags for
     * it, each with the names on the first cards of the local persons of that company. [isHiring]
     * is carried into the preview as it is.
     */
    fun fetch(url: String, isHiring: Boolean): Observable<OGPInfo> = Single.zip(
        feedApiProvider.get().getScraperFeedLinks(url),
        postsApiProvider.get().searchTagCandidateCompanies(url)
            .map { toTagCandidates(it) }
            .observeOn(Schedulers.io())
            .map { withRelatedUserNames(it) },
        BiFunction<JsonNode, List<CompanyTagCandidateItem>, OGPInfo> { scraped, tags ->
            OGPInfo(
                requireField(scraped, "url"),
                requireField(scraped, "title"),
                requireField(scraped, "site_name"),
                requireField(scraped, "description"),
                scraped.getNullableString("image_url"),
                tags,
                isHiring
            )
        }
    ).toObservable()

    private fun requireField(json: JsonNode, key: String): String =
        json.getNullableString(key) ?: throw IllegalStateException("link scraper result has no $key")

    /** The "companies" of a tag candidate response (the shape of a post's company_tag). */
    private fun toTagCandidates(json: JsonNode): List<CompanyTagCandidate> = json.getArray("companies").map {
        CompanyTagCandidate(
            companyId = it.getString("id"),
            companyName = it.getString("name"),
            tagName = it.getString("tag_name"),
            address = it.getString("address"),
            logoUrl = it.getString("logo_image_url"),
        )
    }

    private fun withRelatedUserNames(candidates: List<CompanyTagCandidate>): List<CompanyTagCandidateItem> {
        val persons = personDao.getPersons(null)
        return candidates.map { candidate ->
            CompanyTagCandidateItem(
                candidate,
                persons.filter { it.firstCard.companyId == candidate.companyId }.map { it.firstCard.fullName }
            )
        }
    }
}
