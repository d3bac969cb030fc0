/*
 * Use case yielding Unit for a Key2, which pairs an optional target post id with a
 * MentionableMessage.
 */
package app.feed.mention

import app.dispatch5.OneArgUseCase
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

interface PostIdMentionTarget : OneArgUseCase<PostIdMentionTarget.Key2, Unit> {
    class Key2(val shareTargetPostId: PostId?, val mentionableMessage: MentionableMessage)
}
