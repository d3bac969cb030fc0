/*
 * Edits an existing post's message and mentions through PostApi.updatePost, then writes each
 * returned node into the local store with PostRecordWriter, which is built from postApi, a
 * RealmProvider.
 */
package app.feed.mention

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.UseCaseDispatcher
import app.dispatch5.ThreeArgUseCase
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import mentionmapping.toMentionList
import net.dorviria.domain.mention.Mention
import app.model5.RealmProvider
import app.feed.PostRecordWriter
import io.reactivex.rxjava3.core.Single
class PostMessageUpdater(
    override val scope: UseCaseDispatcher,
    val realmProvider: ApiProvider<PostApi>,
    val postApi: RealmProvider
) : ThreeArgUseCase<String, String, List<Mention>, Unit> {

    override fun getSingle(
        postId: String,
        message: String,
        mentions: List<Mention>
    ): Single<Unit> {
        // Mentions are converted with toMentionList before the call; postId and message go to
        // updatePost as given.
        val updated = realmProvider.get().updatePost(postId, message, mentions.toMentionList())
        // The updated post is stored on success only; errors go to the shared error handler.
        val withCallback = updated.doOnNext { PostRecordWriter(postApi).accept(it) }
        // singleOrError turns one emitted post into Unit and fails if none or several arrive.
        return withCallback.map { Unit }.singleOrError()
    }
}
