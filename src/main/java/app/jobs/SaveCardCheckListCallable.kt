package app.jobs

import java.util.concurrent.Callable
import net.dorviria.domain.onboarding.CareerDate
import onboarding.settings.CardCheckListSaveTask
import time.range.TimeRange

/**
 * The work of CardCheckListSaveTask, picked by kind. Kind 2 sets up the form of a past card before
 * its settings screen shows: neither date chosen yet (the screen shows its placeholders for both),
 * an empty comment, no notification mail, and every field reset (as CardCheckListLoadTask does for
 * a current card, whose start date is today).
 */
class SaveCardCheckListCallable(
    private val task: CardCheckListSaveTask,
    private val kind: Int,
) : Callable<Unit> {

    override fun call() {
        when (kind) {
            2 -> {
                val form = task.store
                form.careerFrom = CareerDate(-1, -1, -1)
                form.careerTo = CareerDate(-1, -1, -1)
                form.noticeComment = ""
                form.isEnableNotificationMail = false
                form.resetField(TimeRange.ALL)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
