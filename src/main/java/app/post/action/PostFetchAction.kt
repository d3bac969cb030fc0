/*
 * Fetches a post's likes, passes each emitted JSON item to the callback with the post id, and
 * reduces the stream to a single Unit.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.post.item.PostJsonCallback
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
class PostFetchAction(override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PostApi>, private val cache: PostJsonCallback) : OneArgUseCase<PostId, Unit> {

    override fun getSingle(postId: PostId): Single<Unit> {
        val likes = apiProvider.get()
            .getPostLikes(postId.rawValue)
        val withCache = likes.doOnNext { cache.acceptJson(postId, it) }
        // Zero emissions or two emissions turn into an error here, after the callback has already
        // seen every item that arrived.
        return withCache.map { Unit }.singleOrError()
    }
}
