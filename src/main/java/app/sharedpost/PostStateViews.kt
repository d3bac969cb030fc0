@file:JvmName("PostStateViews")

package app.sharedpost

import android.net.Uri
import app.feed3.PostComposer
import app.feed3.PostComposer.PostState
import app.post.item.OGPInfo

/**
 * The link preview a composer state carries: a resolved (shared in or detected) link, a shared event's link or a
 * shared link post; null for the other states.
 */
val PostState.ogpInfo: OGPInfo?
    get() = when (this) {
        is PostState.ResolvedState -> ogpInfo
        is PostState.SharedEventOwner -> ogpInfo
        is PostState.PostSource.SharedLink -> ogpInfo
        else -> null
    }

/** The link card of the composer: a resolved link or a shared event's link (a shared post has its own card). */
val PostState.ogp: OGPInfo?
    get() = when (this) {
        is PostState.ResolvedState -> ogpInfo
        is PostState.SharedEventOwner -> ogpInfo
        else -> null
    }

val PostState.isOgpVisible: Boolean
    get() = ogp != null

/** The post being shared (a user's, a company's or a shared link post); null when no post is shared. */
val PostState.sharedPost: PostState.PostSource?
    get() = this as? PostState.PostSource

val PostState.isSharedPostVisible: Boolean
    get() = sharedPost != null

/** The photo of a new post (picked or taken) or of the post being edited. */
val PostState.attachedImage: Uri?
    get() = when (this) {
        is PostState.Draft.NewPost -> uri
        is PostState.Draft.Edit -> Uri.parse(uri)
        else -> null
    }

val PostState.isImageAttached: Boolean
    get() = attachedImage != null

/** The close button removes what the writer attached: a photo or a link (a shared post or event stays). */
val PostState.isCloseButtonVisible: Boolean
    get() = this is PostState.Draft || this is PostState.ResolvedState

/** Every composer state tells whether the optional area (photo, link or shared post) shows. */
val PostState.isOptionalAreaAvailable: Boolean
    get() = true

/** The optional area shows whenever something is attached or shared. */
val PostState.isOptionalAreaVisible: Boolean
    get() = this !is PostState.Idle

/** The company tags chosen for a link, by tag name; empty when none. */
val PostState.selectedTagsText: String
    get() = (this as? PostState.ResolvedState)?.selectedCompanyTags?.joinToString(", ") { it.tagName } ?: ""

/** Drops the attached photo or link: the composer goes back to a plain message. */
fun PostComposer.removeAttachment() = resetState()

/** A link can be added unless a post or an event is being shared (those carry their own card). */
fun PostComposer.canAttachLink(context: android.content.Context): Boolean =
    state.value.let { it !is PostState.PostSource && it !is PostState.SharedEventOwner }

/** Whether a photo or a link is attached already. */
fun PostComposer.hasAttachment(): Boolean =
    state.value.let { it is PostState.Draft || it is PostState.ResolvedState }

/** The web URLs in the part of the message just typed or pasted (inserted, a part of text), in their order. */
fun PostComposer.findUrls(context: android.content.Context, text: String, inserted: String): List<String> {
    val matcher = android.util.Patterns.WEB_URL.matcher(inserted)
    val urls = mutableListOf<String>()
    while (matcher.find()) urls.add(matcher.group())
    return urls.filter { text.contains(it) && android.webkit.URLUtil.isValidUrl(it) }
}

/** Leaves out the URL whose preview is loaded already. */
fun PostComposer.filterNewUrls(urls: List<String>): List<String> = urls.filter { it != ogpUrl }

/**
 * Whether the post goes to a private feed. The composer's states of this version carry no feed choice (a post always
 * goes to the writer's feed, see MentionMessageSender), so none is private.
 */
val PostState.isPrivateFeed: Boolean
    get() = false
