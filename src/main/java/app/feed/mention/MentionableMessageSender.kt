/*
 * Use case taking a MentionableMessage and yielding Unit; it declares nothing else.
 */
package app.feed.mention

import app.dispatch5.OneArgUseCase
import net.dorviria.domain.mention.MentionableMessage

interface MentionableMessageSender : OneArgUseCase<MentionableMessage, Unit>
