package post.fenrabex

import app.callbacks.DispatchCallback
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.velroren.RecommendedFenraBexItem
import app.velroren.RecommendedRequirementsFlow
import app.mappers.RealmMappers
import i7.i_2
import image.loadable.LoadableImage
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as f0_2
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Observable
class PostHiringRequirements constructor(
    val postId: PostId,
    val realmManager: RealmProvider,
    val gson: i_2
) : RecommendedRequirementsFlow {

    /**
     * Both image resource ids are 0, so no placeholder or error image id is given.
     */
    data class FenraBexImage(override val url: String?) : LoadableImage {
        override val placeHolderImageResId: Int = 0
        override val errorImageResId: Int = 0
    }


    /**
     * Holds the last mapped list, which value returns; it is empty until observeChanges has
     * emitted.
     */
    var requirements: List<RecommendedFenraBexItem> = listOf()

    override val value: List<RecommendedFenraBexItem>
        get() = requirements

    /**
     * Watches the Collection2 record matched by this post id and maps each changeset with
     * ACCOUNT_MAPPER.
     */
    override fun observeChanges(): Observable<List<RecommendedFenraBexItem>> {
        return f0_2(realmManager.asChangesetObservable(QueryByPostId(postId)), RealmMappers.ACCOUNT_MAPPER)
            .q(DispatchCallback(this, 12))
    }

}
