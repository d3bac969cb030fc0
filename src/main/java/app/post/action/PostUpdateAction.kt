/*
 * Fetches a post, hands each emission to the JSON consumer, then refreshes the post's comments
 * through PostDetailFetchAction.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.post.item.JsonConsumer
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
class PostUpdateAction(override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PostApi>, private val cache: PostDetailFetchAction, private val converter: JsonConsumer) : OneArgUseCase<PostId, Unit> {

    override fun getSingle(postId: PostId): Single<Unit> {
        val post = apiProvider.get()
            .getPost(postId.rawValue)
        val withConverter = post.doOnNext { converter.accept(it) }
        // flatMapSingle starts one comment fetch per emitted post. singleOrError then fails unless
        // exactly one result comes back.
        return withConverter.flatMapSingle { cache.getSingle(postId) }.singleOrError()
    }
}
