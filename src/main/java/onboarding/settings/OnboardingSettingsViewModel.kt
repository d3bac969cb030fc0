/*
 * Turns the career form's change stream into one shared Observable per field for the screen to
 * subscribe to. Each stream starts with its own field name, keeps only matching change events and
 * maps each one to the current value read back through this class's getters, which forward to the
 * form. The constructor casts the form to OnboardingSettingsStore to reach changes(), so the form
 * passed in must be one.
 */
package onboarding.settings

import app.rx.dispatch.ObservableExtensions
import career.CareerForm
import career.CareerFormState
import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable
@Suppress("UNCHECKED_CAST")
class OnboardingSettingsViewModel(private val settingsStore: CareerForm) : CareerFormState {
    private val careerFromObservable: Observable<CareerDate>
    private val careerToObservable: Observable<CareerDate>
    private val notificationMailObservable: Observable<Boolean>
    private val friendIdsObservable: Observable<List<CardId>>

    /**
     * startWithItem comes after the store's observeOn, so the first value arrives on the
     * subscribing thread and later ones on the main thread.
     */
    init {
        val store = settingsStore as OnboardingSettingsStore
        // Each stream starts with its own field so the current value is emitted first.
        careerFromObservable = ObservableExtensions.shared(
            ObservableMap(
                ObservableFilter(store.changes().startWithItem(CareerForm.CareerField.CAREER_FROM)) { it == CareerForm.CareerField.CAREER_FROM },
                { careerFrom },
            ),
        ) as Observable<CareerDate>
        careerToObservable = ObservableExtensions.shared(
            ObservableMap(
                ObservableFilter(store.changes().startWithItem(CareerForm.CareerField.CAREER_TO)) { it == CareerForm.CareerField.CAREER_TO },
                { careerTo },
            ),
        ) as Observable<CareerDate>
        ObservableExtensions.shared(
            ObservableMap(
                ObservableFilter(store.changes().startWithItem(CareerForm.CareerField.NOTICE_COMMENT)) { it == CareerForm.CareerField.NOTICE_COMMENT },
                { notice },
            ),
        )
        notificationMailObservable = ObservableExtensions.shared(
            ObservableMap(
                ObservableFilter(store.changes().startWithItem(CareerForm.CareerField.IS_ENABLE_NOTIFICATION_MAIL)) { it == CareerForm.CareerField.IS_ENABLE_NOTIFICATION_MAIL },
                { isEnableNotificationMail },
            ),
        ) as Observable<Boolean>
        friendIdsObservable = ObservableExtensions.shared(
            ObservableMap(
                ObservableFilter(store.changes().startWithItem(CareerForm.CareerField.FRIEND_IDS)) { it == CareerForm.CareerField.FRIEND_IDS || it == CareerForm.CareerField.IS_ENABLE_NOTIFICATION_MAIL },
                { friendIds },
            ),
        ) as Observable<List<CardId>>
    }

    /**
     * Each observe method returns the one instance built in init, not a new stream per call.
     */
    override fun observeEnableNotificationMail(): Observable<Boolean> {
        return notificationMailObservable
    }

    override fun observeCareerFrom(): Observable<CareerDate> {
        return careerFromObservable
    }

    override fun observeCareerTo(): Observable<CareerDate> {
        return careerToObservable
    }

    override fun observeFriendIds(): Observable<List<CardId>> {
        return friendIdsObservable
    }

    /**
     * These getters read the form on every call and cache nothing, so the mapped streams always
     * see current values.
     */
    override val notice: String get() {
        return settingsStore.noticeComment
    }

    override val careerFrom: CareerDate get() {
        return settingsStore.careerFrom
    }

    override val careerTo: CareerDate get() {
        return settingsStore.careerTo
    }

    override val friendIds: List<CardId> get() {
        return settingsStore.friendIds
    }

    override val isEnableNotificationMail: Boolean get() {
        return settingsStore.isEnableNotificationMail
    }
}
