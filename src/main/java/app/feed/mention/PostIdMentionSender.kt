/*
 * Use case taking a PostId and yielding Unit; it declares nothing else.
 */
package app.feed.mention

import app.dispatch5.OneArgUseCase
import net.dorviria.domain.post.PostId

interface PostIdMentionSender : OneArgUseCase<PostId, Unit>
