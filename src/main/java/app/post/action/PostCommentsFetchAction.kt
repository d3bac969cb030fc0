package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.post.PostId
import zb.s_2

class PostCommentsFetchAction(override val dispatcher: UseCaseDispatcher, private val apiProvider: ApiProvider<PostApi>, private val realmManager: RealmProvider) : OneArgUseCase<PostId> {

    override fun getSingle(postId: PostId): s_2<Unit> {
        return apiProvider.get()
            .createPostLike(postId.rawValue)
            .e {
                // Local marking happens only after the server call succeeds.
                realmManager.execute(PostReadMarker(postId))
            }
            .k(Unit)
    }
}
