package app.feed.mention

import api.client.ApiProvider
import api.client.PostApi
import app.dispatch.DispatchingCallback
import app.dispatch5.ThreeArgUseCase
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as f0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as k_2
import mentionmapping.toMentionList
import net.dorviria.domain.mention.Mention
import app.model5.RealmProvider
import io.reactivex.rxjava3.core.Single
/**
 * Edits an existing post's text and mentions through the post API.
 */
class PostMessageUpdater(
    override val dispatchingCallback: DispatchingCallback,
    val realmProvider: ApiProvider<PostApi>,
    val postApi: RealmProvider
) : ThreeArgUseCase<String, String, List<Mention>, Unit> {

    override fun getSingle(
        postId: String,
        message: String,
        mentions: List<Mention>
    ): Single<Unit> {
        // Mentions are converted to the API list form before the request is built.
        val updated = realmProvider.get().updatePost(postId, message, mentions.toMentionList())
        val onError = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        val onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        // The callback runs on success only; errors go to the shared error handler.
        val withCallback = k_2(updated, we.g_2(this, 16), onError, onComplete, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        return f0_2(withCallback, kf.c0_2.H).I()
    }
}
