package app.feed.mention

import android.text.TextUtils
import api.client.ApiProvider
import api.client.PostApi
import app.dispatch5.ScreenStateDispatcher
import app.post.paging.PostFeed
import io.reactivex.rxjava3.core.Single
import mentionmapping.toMentionList
import net.dorviria.domain.onAir.EventId
import okhttp3.MultipartBody

/**
 * The event share composer's send (CreateEventSharePostActivity): a new post of [eventId] with the
 * typed message and its mentions, sent as the composer's posts are (MentionMessageSender's form,
 * the event as "event_id"; JUDGEMENT: the tree holds no event share endpoint, so the post API's
 * create takes it), the answer stored in the feed; an edit ([PostIdMentionTarget.Key2.shareTargetPostId])
 * updates that post's message.
 */
class EventSharePost(
    override val scope: ScreenStateDispatcher,
    private val postApi: ApiProvider<PostApi>,
    private val postStore: PostFeed,
    private val eventId: EventId?,
) : PostIdMentionTarget {

    override fun getSingle(arg: PostIdMentionTarget.Key2): Single<Unit> {
        val message = arg.mentionableMessage.toString()
        val mentions = arg.mentionableMessage.getMentions()
        arg.shareTargetPostId?.let {
            return postApi.get().updatePost(it.rawValue, message, mentions.toMentionList()).map { }.singleOrError()
        }
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("event_id", eventId!!.value.toString())
        if (TextUtils.isGraphic(message)) form.addFormDataPart("message", message)
        mentions.forEach {
            form.addFormDataPart("mentions[][kind]", it.kind.value.toString())
            form.addFormDataPart("mentions[][id]", it.id.toString())
        }
        return postApi.get().createPost(form.build()).doOnNext { postStore.applyResponse(it) }.map { }.singleOrError()
    }
}
