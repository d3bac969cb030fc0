/*
 * Applies values emitted to a composer, in the way set by kind. Kind 0 casts the value to a
 * composer state and applies it. Any other kind treats the value as a feed post and fills the
 * composer from it. The post's id becomes the last URL, and its title and cards are rebuilt into a
 * mention message whose text is published. Then, depending on the post's kind, the composer gets
 * an edit-draft thumbnail, loads a shared link or reshares a source post.
 */
package app.feed3

import app.model3.FeedPost
import app.model3.FolderRecord
import app.model3.Post
import app.model3.Reference3
import app.post.item.FeedItemType
import io.reactivex.rxjava3.functions.Consumer
import pr.MentionMessageBuilder
import post.MentionMapper
import post.postKind

class EventConsumer(
        val owner: PostComposer,
        val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // kind 0 forwards a state; any other kind fills the composer from a post
        if (kind != 0) {
            val reposted = value as FeedPost
            owner.lastUrl = reposted.getPostId()
            val text = reposted.getTitle()
            val messageBuilder = MentionMessageBuilder()
            messageBuilder.setText(text)
            // Each card is mapped to a domain mention so the message keeps the post's mentions.
            val mentions = reposted.getCards().map { MentionMapper.toDomainMention(it) }
            messageBuilder.mentions = mentions
            // The owner's person mapper resolves the mentions when the message is built.
            messageBuilder.setResolver(owner.personMapper)
            val message = messageBuilder.build()
            owner.mentionController.setMessage(message)
            // Publishes the controller's text after setMessage, so it reflects the message just
            // set.
            owner.message.publish(owner.mentionController.getText())
            when (reposted.postKind) {
                FeedItemType.USER_POST -> {
                    val file = reposted.resolvePost()
                    if (file != null) {
                        val folder = file as? FolderRecord
                        if (folder != null) {
                            val files = folder.getEntries()
                            if (files != null) {
                                val fileItem = files.firstOrNull()
                                if (fileItem != null) {
                                    // Only the first entry of a folder post supplies the
                                    // thumbnail. A non-folder post, a null entry list or an empty
                                    // one leaves the state unchanged.
                                    owner.updateState(PostComposer.PostState.Draft.EditDraft(fileItem.thumbnailPath()))
                                }
                            }
                        }
                    }
                }
                FeedItemType.SHARED_LINK, FeedItemType.SHARED_LINK_WEB, FeedItemType.SHARED_LINK_USER, FeedItemType.COMPANY_SHARED_LINK, FeedItemType.USER_SHARED_LINK_OF_REQUIREMENT, FeedItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT -> {
                    val post = reposted.resolvePost() as? Post
                    if (post != null) {
                        // Only a resolved Post supplies a link; any other resolved value loads
                        // nothing.
                        owner.loadSharedLink(post.getLink())
                    }
                }
                FeedItemType.POST_SHARE -> {
                    val resolved = reposted.resolvePost() as Reference3
                    val realmObject = resolved.getSharedPost()
                    if (realmObject != null) {
                        // Reshares by the shared post's id; a missing shared post does nothing.
                        owner.reshareSourcePost(realmObject.getPostId())
                    }
                }
                else -> return
            }
        } else {
            owner.updateState(value as PostComposer.PostState)
            return
        }
        return
    }
}
