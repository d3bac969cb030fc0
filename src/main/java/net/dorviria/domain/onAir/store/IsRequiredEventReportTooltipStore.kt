package net.dorviria.domain.onAir.store

import user.settings.UserSettings

/**
 * Whether the report screen's tooltip was shown already: the application flag that
 * SetDisplayedEventReportTooltipUseCase (app.galvavio.WelriNorReportDetailGateway) sets.
 */
class IsRequiredEventReportTooltipStore(settings: UserSettings) {

    val preferences = Preferences(settings)

    class Preferences(private val settings: UserSettings) {
        /** The event-report tooltip flag (UserSettings.isLoading reads it). */
        fun isEventReportTooltipDisplayed(): Boolean = settings.isLoading()
    }
}
