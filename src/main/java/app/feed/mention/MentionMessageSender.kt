package app.feed.mention

import android.content.Context
import android.net.Uri
import api.client.ApiProvider
import api.client.PostApi
import app.keystore.KeyPackageSource
import app.company.tag.CompanyTagCandidate
import app.feed3.PostComposer
import app.dispatch.DispatchingCallback
import app.dispatch5.ThreeArgUseCase
import app.feed.ads.FeedItemsWithAds
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as f0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate as f_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as k_2
import net.dorviria.domain.mention.Mention
import result.PostResult
import app.post.paging.PostFeed
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
/**
 * Posts a message with its mentions, choosing the attachment from the composer state.
 */
class MentionMessageSender(
    override val dispatchingCallback: DispatchingCallback,
    val appContext: Context,
    val realmProvider: ApiProvider<PostApi>,
    val realmFeedStore: FeedItemsWithAds,
    val postStore: PostFeed,
    val mentionCache: KeyPackageSource
) : ThreeArgUseCase<String, PostComposer.PostState, List<Mention>, Unit> {
    /**
     * Only one of imageUri, ogpInfo or sharedPostId is ever passed non-null per state; unlisted
     * states post the bare message.
     */
    override fun getSingle(message: String, info: PostComposer.PostState, mentions: List<Mention>): Single<Unit> {
        // Each composer state decides which attachment is posted together with the message.
        val observable = when (info) {
            is PostComposer.PostState.ResolvedState ->
                message.createMessageObservable(null, info.ogpInfo.url, null, info.selectedCompanyTags, info.ogpInfo.reshared, mentions)
            is PostComposer.PostState.SharedEventOwner ->
                message.createMessageObservable(null, info.ogpInfo.url, null, null, false, mentions, true)
            is PostComposer.PostState.Draft.NewDraft ->
                message.createMessageObservable(info.uri, null, null, null, false, mentions)
            is PostComposer.PostState.Shared.CompanyPost -> message.createMessageObservable(null, null, info.postId, null, false, mentions)
            is PostComposer.PostState.Shared.UserPost -> message.createMessageObservable(null, null, info.postId, null, false, mentions)
            is PostComposer.PostState.Shared.SharedLink -> message.createMessageObservable(null, null, info.postId, null, false, mentions)
            else -> message.createMessageObservable(null, null, null, null, false, mentions)
        }
        // The post result is mapped before any callbacks are attached, so both callbacks see the
        // mapped value.
        val mapped = observable.q(al.a_2(this, 7))
        val onError = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        val onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        // Two success callbacks are chained in order; the first runs before the second for each
        // emission.
        val withFirstCallback = k_2(mapped, sf.d_2(this, 13), onError, onComplete, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        val withSecondCallback = k_2(withFirstCallback, ag.t_2(this, 15), onError, onComplete, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // Runs once the stream terminates, whether it completed or failed.
        val onTerminate = aj.c_2(this, 0)
        // onTerminate is wired into both the error and completion slots so it runs on either
        // outcome.
        val withTerminate = k_2(withSecondCallback, onError, dc.a_2.a_3(onTerminate), onTerminate, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        return f0_2(withTerminate, we.l_2.G).I()
    }

    /**
     * Builds the deferred post request from the receiver message; nothing is sent until the stream
     * is subscribed.
     */
    fun String.createMessageObservable(
        imageUri: Uri?,
        ogpInfo: String?,
        sharedPostId: String?,
        tags: Set<CompanyTagCandidate>?,
        useResharedOgp: Boolean,
        mentions: List<Mention>,
        hasCardMessage: Boolean? = null
    ): Observable<PostResult> =
            f_2<PostResult>(
                aj.d_2(this@MentionMessageSender, this, imageUri, ogpInfo, sharedPostId, tags, useResharedOgp, mentions, hasCardMessage)
            ).N(vc.a_2.b)
}
