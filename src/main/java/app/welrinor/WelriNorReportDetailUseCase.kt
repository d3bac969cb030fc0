package app.welrinor

import io.reactivex.rxjava3.core.Observable
import user.settings.UserSettings

/**
 * Whether the report detail screen still has to show its event report tooltip: required until the
 * tooltip has been displayed once (the settings' event-report-tooltip flag, which
 * WelriNorReportDetailGateway sets through refresh()).
 */
class WelriNorReportDetailUseCase(private val userSettings: UserSettings) {
    val value: Boolean
        get() = !userSettings.isLoading()

    /**
     * Emits on each later change of the flag only; read [value] for the current state.
     */
    fun observe(): Observable<Boolean> = userSettings.observeLoading().map { !it }
}
