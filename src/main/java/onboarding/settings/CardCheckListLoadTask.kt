/*
 * Resets the career form to a fresh state, but only when the returned Single is subscribed, since
 * all work sits inside fromCallable.
 */
package onboarding.settings

import app.dispatch5.SingleUseCase
import app.dispatch5.ScreenStateDispatcher
import career.CareerForm
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import java.util.Date
import net.dorviria.domain.onboarding.CareerDate
import time.range.TimeRange

class CardCheckListLoadTask(
    override val scope: ScreenStateDispatcher,
    @JvmField val store: CareerForm,
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        return Single.fromCallable {
            // The start date is today; the rest of the form goes back to its empty values.
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // Calendar.MONTH counts from zero, so one is added to give 1 to 12; a day in March
            // becomes month 3.
            store.careerFrom = CareerDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
            // (-1, -1, -1) is the same not-yet-chosen value OnboardingSettingsStore starts with.
            store.careerTo = CareerDate(-1, -1, -1)
            store.noticeComment = ""
            store.isEnableNotificationMail = false
            store.resetField(TimeRange.ALL)
        }
    }
}
