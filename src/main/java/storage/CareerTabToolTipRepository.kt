package storage

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import user.settings.UserSettings

/**
 * The "marketing tooltip still to be shown" flag of the career (WelriNor) tab. The flag is the
 * preference ApplicationFlagRepository keeps under KEY_SHARED_NEED_CAREER_TAB_MARKETING_TOOL_TIP_DISPLAY
 * (true until the tooltip has been dismissed once); UserSettings reads it as isVisible/observeVisible
 * and writes it with setVisible.
 */
class CareerTabToolTipRepository(private val settings: UserSettings) {

    /** The current flag first, then each later change of it. */
    fun isNeedMarketingToolTipDisplay(): Observable<Boolean> =
        settings.observeVisible().startWithItem(settings.isVisible())

    fun setNeedMarketingToolTipDisplay(isNeed: Boolean) {
        settings.setVisible(isNeed)
    }

    /** Preferences are read off the main thread. */
    fun scheduler(): Scheduler = Schedulers.io()
}
