package app.requirement

import core.option.Option
import java.util.Date
import net.dorviria.domain.onAir.EventId

/**
 * One online event as the event screens show it: its title and image, the time it runs, where it
 * is watched, an optional privacy policy (HTML) to accept before entering, and the viewer's
 * context (likes and participants).
 */
data class Event(
    val id: EventId,
    val title: String,
    val imageUrl: String,
    val viewingUrl: String,
    val privacyPolicy: Option<String>,
    val startAt: Date,
    val endAt: Date,
    val contextInfo: EventContextInfo,
)
