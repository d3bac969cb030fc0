/*
 * Deletes a post on the server by its raw string id, then removes the matching local post object
 * in a write transaction and emits Unit.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
class PostLikeAction(override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PostApi>, private val realmManager: RealmProvider) : OneArgUseCase<String, Unit> {

    override fun getSingle(postId: String): Single<Unit> {
        return apiProvider.get()
            .deletePost(postId)
            .doOnComplete {
                // The safe call skips the delete when no local post matches, so a post missing
                // from the cache does not fail the Single.
                realmManager.writeTransaction { realm -> findPost(realm, PostId(postId))?.deleteFromRealm() }
            }
            .toSingleDefault(Unit)
    }
}
