/*
 * Writes the notification mail flag into the career form on subscription; with
 * OnboardingSettingsStore this also emits IS_ENABLE_NOTIFICATION_MAIL and so refreshes friend ids.
 */
package onboarding.settings

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import career.CareerForm
import io.reactivex.rxjava3.core.Single

class NotificationMailSaveTask(
    override val scope: ScreenStateDispatcher,
    @JvmField val store: CareerForm,
) : OneArgUseCase<Boolean, Unit> {

    override fun getSingle(enabled: Boolean): Single<Unit> {
        return Single.fromCallable { store.isEnableNotificationMail = enabled }
    }
}
