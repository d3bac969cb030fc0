package net.dorviria.presentation.log.payload

import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.onAir.EventId

/**
 * The action log of a tap on an event's hiring banner (5003000107): the event, the screen it was
 * on and the company opened (the event detail sends the same keys).
 */
class HiringBannerTapLog(private val eventId: EventId, private val screen: Screen, private val companyId: CompanyId) {

    enum class Screen(val source: String) {
        EVENT("event"),
        REPORT("report"),
    }

    fun toParams(): Map<String, Any> = mapOf(
        "event_id" to eventId.value.toString(),
        "source" to screen.source,
        "company_id" to companyId.value,
    )
}
