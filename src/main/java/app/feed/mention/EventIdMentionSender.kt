/*
 * Use case taking an EventId and yielding Unit; it declares nothing else.
 */
package app.feed.mention

import app.dispatch5.OneArgUseCase
import net.dorviria.domain.onAir.EventId

interface EventIdMentionSender : OneArgUseCase<EventId, Unit>
