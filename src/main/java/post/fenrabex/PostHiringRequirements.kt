package post.fenrabex

import app.model.Booking
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.velroren.RecommendedFenraBexItem
import app.velroren.RecommendedRequirementsFlow
import app.model3.Collection2
import com.google.gson.Gson
import image.loadable.LoadableImage
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Observable
import app.card.imageUrls
import app.company.vp.CompanyLogo
import core.option.Option
import core.option.toOption
import io.realm.RealmResults
internal class PostHiringRequirements constructor(
    val postId: PostId,
    val realmManager: RealmProvider,
    val gson: Gson
) : RecommendedRequirementsFlow {

    /**
     * Both image resource ids are 0, so no placeholder or error image id is given.
     */
    data class FenraBexImage(override val url: String) : LoadableImage {
        override val placeHolderImageResId: Int = 0
        override val errorImageResId: Int = 0
    }


    /**
     * Holds the last mapped list, which value returns; it is empty until observeChanges has
     * emitted.
     */
    var requirements: List<RecommendedFenraBexItem> = listOf()

    override fun getValue(): List<RecommendedFenraBexItem> =
        requirements

    /**
     * Watches the Collection2 record matched by this post id and maps each changeset with
     * ACCOUNT_MAPPER.
     */
    override fun observeChanges(): Observable<List<RecommendedFenraBexItem>> {
        return realmManager.asChangesetObservable({ realm -> QueryByPostId(postId)(this, realm) as RealmResults<*> })
            .map { it.collection.first() as Collection2 }.switchMap { observeRequirements(it) }
    }

    /**
     * One stream per recommended requirement of the post (its stored requirement, by id), combined
     * into the list in the post's order; each combined list is kept as the current value.
     */
    private fun observeRequirements(detail: Collection2): Observable<List<RecommendedFenraBexItem>> {
        val streams = detail.tags.map { job ->
            val jobId = job.createdAt
            val message = job.value
            realmManager.asChangesetObservable({ realm -> QueryByLongId(jobId)(this, realm) as RealmResults<*> })
                .map { (it.collection.firstOrNull() as Booking?).toOption() }
                .map { toItem(message, it) }
        }
        return (if (streams.isEmpty()) Observable.just(emptyList<RecommendedFenraBexItem>())
            else Observable.combineLatest(streams) { items -> items.map { it as RecommendedFenraBexItem } })
            .doOnNext { requirements = it }
    }

    /**
     * A requirement not stored (yet) has no content. A stored one shows the post's message for it,
     * its first image, its company (name from the stored company, logo from the requirement),
     * title and published URL.
     */
    private fun toItem(message: String, requirement: Option<Booking>): RecommendedFenraBexItem =
        RecommendedFenraBexItem(
            requirement.map { job ->
                RecommendedFenraBexItem.Content(
                    message = message,
                    image = job.imageUrls(gson).firstOrNull()?.let { FenraBexImage(it) }.toOption(),
                    companyName = realmManager.readQuery { realm -> findCompany(realm, job.title)?.token.orEmpty() },
                    companyLogoIcon = job.alias?.takeUnless { it.isBlank() }?.let { CompanyLogo.Url(it) } ?: CompanyLogo.DefaultLogo,
                    title = job.subject,
                    publishedUrl = job.extra.orEmpty(),
                )
            }
        )

}
