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
    /** The detail screen's fields: its text, the event page (url) and Eight's own page of it (shared). */
    val description: String = "",
    val url: String = "",
    val eightEventUrl: String? = null,
    /** Where to apply for the event; null when it takes no application. */
    val applicationUrl: String? = null,
    /** The participants other than owners and speakers are not listed. */
    val hideParticipant: Boolean = false,
    val isOnAir: Boolean = false,
    val isSponsored: Boolean = false,
    /** The company whose hiring requirements the event shows (the detail screen's banner). */
    val requirementCompany: RequirementCompany? = null,
)
