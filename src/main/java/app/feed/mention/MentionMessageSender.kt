/*
 * Posts a feed message. getSingle picks the attachment from the composer state,
 * createMessageObservable builds a multipart form and sends it through PostApi.createPost, and the
 * returned JsonNode is applied to postStore. The form is built lazily inside fromCallable, so
 * image scaling and temp file creation happen at subscription. The temp file is deleted when the
 * stream ends.
 */
package app.feed.mention

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import app.deeplink.ImageScaler
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import api.client.ApiProvider
import api.client.PostApi
import app.keystore.KeyPackageSource
import app.company.tag.CompanyTagCandidate
import app.feed3.PostComposer
import app.dispatch5.UseCaseDispatcher
import app.dispatch5.ThreeArgUseCase
import app.feed.ads.FeedItemsWithAds
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import net.dorviria.domain.mention.Mention
import com.fasterxml.jackson.databind.JsonNode
import app.post.paging.PostFeed
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
class MentionMessageSender(
    override val scope: UseCaseDispatcher,
    val appContext: Context,
    val realmProvider: ApiProvider<PostApi>,
    val realmFeedStore: FeedItemsWithAds,
    val postStore: PostFeed,
    val mentionCache: KeyPackageSource
) : ThreeArgUseCase<String, PostComposer.PostState, List<Mention>, Unit> {
    /**
     * ResolvedState sends its link, company tags and hiring flag; SharedEventOwner sends its link
     * plus shared_by_event_owner true; NewPost sends an image; the three PostSource kinds send
     * their source post id; other states send the message alone. singleOrError fails the result if
     * createPost emits no item or more than one.
     */
    override fun getSingle(message: String, info: PostComposer.PostState, mentions: List<Mention>): Single<Unit> {
        // Each composer state decides which attachment is posted together with the message.
        val observable = when (info) {
            is PostComposer.PostState.ResolvedState ->
                message.createMessageObservable(null, info.ogpInfo.url, null, info.selectedCompanyTags, info.ogpInfo.isHiring, mentions)
            is PostComposer.PostState.SharedEventOwner ->
                message.createMessageObservable(null, info.ogpInfo.url, null, null, false, mentions, true)
            is PostComposer.PostState.Draft.NewPost ->
                message.createMessageObservable(info.uri, null, null, null, false, mentions)
            is PostComposer.PostState.PostSource.CompanyPost -> message.createMessageObservable(null, null, info.sourcePostId, null, false, mentions)
            is PostComposer.PostState.PostSource.UserPost -> message.createMessageObservable(null, null, info.sourcePostId, null, false, mentions)
            is PostComposer.PostState.PostSource.SharedLink -> message.createMessageObservable(null, null, info.sourcePostId, null, false, mentions)
            else -> message.createMessageObservable(null, null, null, null, false, mentions)
        }
        // The created post (the server's response) goes into the post feed.
        return observable
            .doOnNext { postStore.applyResponse(it) }
            .map { Unit }
            .singleOrError()
    }

    /**
     * Extension on the message text. Null or empty arguments leave their fields out, but
     * hiring_post is always sent; for example, a NewPost with two mentions gives message,
     * multipart_images[], hiring_post=false and two kind/id pairs.
     */
    fun String.createMessageObservable(
        imageUri: Uri?,
        ogpInfo: String?,
        sharedPostId: String?,
        tags: Set<CompanyTagCandidate>?,
        useResharedOgp: Boolean,
        mentions: List<Mention>,
        hasCardMessage: Boolean? = null
    ): Observable<JsonNode> {
        val message = this
        // Kept outside the callable so doFinally can delete the temp file; it stays null when no
        // image is attached.
        var imageFile: File? = null
        return Observable.fromCallable {
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            // A message of only blanks is left out.
            if (TextUtils.isGraphic(message)) {
                form.addFormDataPart("message", message)
            }
            if (imageUri != null) {
                // Scaled down to the post image size, turned upright, sent as a JPEG file.
                val resolver = appContext.contentResolver
                val maxSize = mentionCache.limitSendPostImageLongSide().toFloat()
                val bitmap = ImageScaler.decodeScaled(resolver, imageUri, maxSize, ImageScaler.readOrientation(appContext, imageUri))
                // The file lives in the cache directory under a generated name starting with
                // temporary_image, and that name becomes the uploaded part's file name.
                val file = File.createTempFile("temporary_image", ".jpeg", appContext.cacheDir)
                imageFile = file
                ImageScaler.writeToFile(file, bitmap, Bitmap.CompressFormat.JPEG)
                // The pixels are already in the file, so the bitmap is freed before the upload.
                bitmap.recycle()
                form.addFormDataPart("multipart_images[]", file.name, file.asRequestBody("image/jpeg".toMediaType()))
            }
            // A link makes the post a link post (post_type 1).
            if (!ogpInfo.isNullOrEmpty()) {
                form.addFormDataPart("url", ogpInfo)
                form.addFormDataPart("post_type", "1")
            }
            if (!sharedPostId.isNullOrEmpty()) {
                form.addFormDataPart("original_update_id", sharedPostId)
            }
            // Adds one repeated tag[company_ids][] part per company tag; null tags, as passed by
            // every state but ResolvedState, add none.
            tags?.forEach { form.addFormDataPart("tag[company_ids][]", it.companyId) }
            // useResharedOgp is true only when ResolvedState's ogpInfo.isHiring is true; every
            // other caller passes false.
            form.addFormDataPart("hiring_post", useResharedOgp.toString())
            // The server pairs each kind with the id after it, so the two stay in this order.
            mentions.forEach {
                form.addFormDataPart("mentions[][kind]", it.kind.value.toString())
                // For two mentions the parts run kind, id, kind, id.
                form.addFormDataPart("mentions[][id]", it.id.toString())
            }
            if (hasCardMessage != null) {
                // Only SharedEventOwner passes this value (true); all other calls leave it null,
                // so the field is left out.
                form.addFormDataPart("shared_by_event_owner", hasCardMessage.toString())
            }
            // The built form is the callable's result, which flatMap hands to createPost.
            form.build()
        }
            .flatMap { realmProvider.get().createPost(it) }
            // The scaled image is only needed for the upload.
            .doFinally { imageFile?.delete() }
    }
}
