/*
 * Holds the in-memory career form values for onboarding settings and reports each change as a
 * CareerField. Each setter stores its value and then pushes the matching field into a relay;
 * changes() merges that relay with the card check list loader's own change stream, which is
 * reported as FRIEND_IDS. Selected friend ids come from the loader and are exposed only while
 * notification mail is on.
 */
package onboarding.settings

import career.CareerForm
import feed2.FeedLoader
import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import time.range.TimeRange

class OnboardingSettingsStore(private val cardCheckListStore: FeedLoader) : CareerForm {
    /**
     * (-1, -1, -1) marks a date not yet chosen.
     */
    private var careerFromDate = CareerDate(-1, -1, -1)
    private var careerToDate = CareerDate(-1, -1, -1)
    /**
     * PublishRelay keeps no last value, so a subscriber sees only fields changed after it
     * subscribes.
     */
    private val changeRelay = PublishRelay.create<CareerForm.CareerField>()
    private var comment = ""
    private var notificationMailEnabled = false

    // Store changes and local field updates merged into one stream of changed fields, handed on on
    // the main thread (the save tasks set the fields on io threads).
    fun changes(): Observable<CareerForm.CareerField> {
        return Observable.merge(cardCheckListStore.changes().map { CareerForm.CareerField.FRIEND_IDS }, changeRelay)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    override val friendIds: List<CardId> get() {
        // With mail off the list is empty even when the loader has ids selected.
        return if (notificationMailEnabled) {
            cardCheckListStore.selectedIds.toList().map { CardId(it) }
        } else {
            emptyList()
        }
    }

    override var isEnableNotificationMail: Boolean
        get() = notificationMailEnabled
        set(enabled) {
        notificationMailEnabled = enabled
        // The value is stored before the event, so a reader reacting to the field sees the new
        // value.
        changeRelay.accept(CareerForm.CareerField.IS_ENABLE_NOTIFICATION_MAIL)
    }

    override var noticeComment: String
        get() = comment
        set(comment) {
        this.comment = comment
        changeRelay.accept(CareerForm.CareerField.NOTICE_COMMENT)
    }

    override var careerFrom: CareerDate
        get() = careerFromDate
        set(careerDate) {
        careerFromDate = careerDate
        changeRelay.accept(CareerForm.CareerField.CAREER_FROM)
    }

    override var careerTo: CareerDate
        get() = careerToDate
        set(careerDate) {
        careerToDate = careerDate
        changeRelay.accept(CareerForm.CareerField.CAREER_TO)
    }

    override fun resetField(value: TimeRange) {
        // Goes straight to the loader; the relay sends nothing here, and any update reaches
        // changes() only as a loader change.
        cardCheckListStore.changeMode(value)
    }
}
