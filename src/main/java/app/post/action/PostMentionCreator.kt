/*
 * Posts a comment on a post, sending the message's string form and its mentions converted into a
 * mention list. Each comment the API returns is then added to the local Realm copy of that post's
 * comments.
 */
package app.post.action

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import mentionmapping.toMentionList
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single
import app.feed.RealmPostCommentUpdater
class PostMentionCreator(
        private val dispatcher: UseCaseDispatcher,
        private val apiProvider: ApiProvider<PostApi>,
        private val realmManager: RealmProvider
) : TwoArgUseCase<PostId, MentionableMessage, Unit> {
    override val scope get() = dispatcher

    override fun getSingle(postId: PostId, mentionableMessage: MentionableMessage): Single<Unit> {
        // singleOrError fails when the stream is empty or emits more than one item. The Realm
        // write in doOnNext runs for each item as it arrives, before that check.
        return apiProvider.get().createComment(postId.rawValue, mentionableMessage.toString(), mentionableMessage.getMentions().toMentionList())
                .doOnNext { comment -> RealmPostCommentUpdater(realmManager).addComment(postId, comment) }
                .map { Unit }
                .singleOrError()
    }
}
