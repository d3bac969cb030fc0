package app.requirement

import core.option.None
import core.option.Option
import core.option.Some

/**
 * What a career tab shows of events: the events on air now, the picked-up events and the event
 * reports.
 */
data class OnAirTabContent(
    val onAirEvents: List<Event>,
    val pickUpEvents: List<Event>,
    val reports: List<WelriNorReport>,
) {
    companion object {
        /**
         * None while none of the three sources holds anything yet; once one does, the sources
         * without a value count as empty lists.
         */
        fun combine(
            pickUp: Option<List<Event>>,
            onAir: Option<List<Event>>,
            reports: Option<List<WelriNorReport>>,
        ): Option<OnAirTabContent> =
            if (pickUp is None && onAir is None && reports is None) {
                None
            } else {
                Some(
                    OnAirTabContent(
                        onAir.getOrNull().orEmpty(),
                        pickUp.getOrNull().orEmpty(),
                        reports.getOrNull().orEmpty(),
                    )
                )
            }
    }
}
