/*
 * Reports a comment under a post to the server as wrong content and completes with Unit, leaving
 * any local cache untouched.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
class CommentWrongContentReport(override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PostApi>) : TwoArgUseCase<PostId, CommentId, Unit> {
    /**
     * Maps each reason to the integer id passed to createCommentAdvisory; WRONG_CONTENT is the
     * only reason and sends 1.
     */
    enum class ReportReason(val id: Int) {
        WRONG_CONTENT(1)
    }

    override fun getSingle(postId: PostId, commentId: CommentId): Single<Unit> {
        return apiProvider.get()
            .createCommentAdvisory(postId.rawValue, commentId.rawValue, ReportReason.WRONG_CONTENT.id)
            .toSingleDefault(Unit)
    }
}
