package onboarding.settings

import androidx.constraintlayout.core.state.CombinerFactory
import androidx.constraintlayout.core.state.ConditionFactory
import androidx.constraintlayout.core.state.CursorAndSdkFunctions
import androidx.constraintlayout.core.state.MultiFunction
import app.flow.MapperFunction
import app.functions.SelectorFunction
import app.rx.dispatch.ObservableExtensions
import app.rx.dispatch.ValueSelector
import career.CareerForm
import career.CareerFormState
import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter as FilteredObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as MappedObservable
import operators.SharedObservable
import io.reactivex.rxjava3.core.Observable as Observable2
/**
 * The casts below narrow untyped shared streams to their field types.
 */
@Suppress("UNCHECKED_CAST")
class OnboardingSettingsViewModel(private val settingsStore: CareerForm) : CareerFormState {
    private val careerFromObservable: SharedObservable<CareerDate>
    private val careerToObservable: SharedObservable<CareerDate>
    private val notificationMailObservable: SharedObservable<Boolean>
    private val friendIdsObservable: SharedObservable<List<CardId>>

    init {
        // Only OnboardingSettingsStore exposes changes(); any other CareerForm fails this cast at
        // construction.
        val store = settingsStore as OnboardingSettingsStore
        // Each stream starts with its own field so the current value is emitted first.
        careerFromObservable = ObservableExtensions.shared(
            MappedObservable(
                FilteredObservable(store.changes().startWith(CareerForm.CareerField.CAREER_FROM), ConditionFactory.CAREER_FROM_FILTER),
                CareerFormValueMapper(this, 0),
            ),
        ) as SharedObservable<CareerDate>
        // The career end date stream follows the same pattern: seeded with its own field, filtered
        // to it, and mapped to the stored value.
        careerToObservable = ObservableExtensions.shared(
            MappedObservable(
                FilteredObservable(store.changes().startWith(CareerForm.CareerField.CAREER_TO), CursorAndSdkFunctions.CAREER_TO_FILTER),
                SelectorFunction(this, 15),
            ),
        ) as SharedObservable<CareerDate>
        // The comment stream is built but not kept; comment reads go through getNoticeComment
        // instead.
        ObservableExtensions.shared(
            MappedObservable(
                FilteredObservable(store.changes().startWith(CareerForm.CareerField.NOTICE_COMMENT), CombinerFactory.NOTICE_COMMENT_FILTER),
                MapperFunction(this, 11),
            ),
        )
        // The first value comes from the store when subscribed, so late subscribers still get the
        // current flag.
        notificationMailObservable = ObservableExtensions.shared(
            MappedObservable(
                FilteredObservable(store.changes().startWith(CareerForm.CareerField.IS_ENABLE_NOTIFICATION_MAIL), MultiFunction.NOTIFICATION_MAIL_FILTER),
                ValueSelector(this, 19),
            ),
        ) as SharedObservable<Boolean>
        // Friend ids change with both the mail flag and the card selection, and the store's merged
        // changes carry both.
        friendIdsObservable = ObservableExtensions.shared(
            MappedObservable(
                FilteredObservable(store.changes().startWith(CareerForm.CareerField.FRIEND_IDS), ConditionFactory.FRIEND_IDS_FILTER),
                CareerFormValueMapper(this, 1),
            ),
        ) as SharedObservable<List<CardId>>
    }

    override fun observeEnableNotificationMail(): Observable2<Boolean> {
        return notificationMailObservable
    }

    override fun observeCareerFrom(): Observable2<CareerDate> {
        return careerFromObservable
    }

    override fun observeCareerTo(): Observable2<CareerDate> {
        return careerToObservable
    }

    override fun observeFriendIds(): Observable2<List<CardId>> {
        return friendIdsObservable
    }

    /**
     * Plain reads delegate to the store and return its values at call time, not the last emitted
     * ones.
     */
    override fun getNoticeComment(): String {
        return settingsStore.getNoticeComment()
    }

    override fun getCareerFrom(): CareerDate {
        return settingsStore.getCareerFrom()
    }

    override fun getCareerTo(): CareerDate {
        return settingsStore.getCareerTo()
    }

    override fun getFriendIds(): List<CardId> {
        return settingsStore.getFriendIds()
    }

    override fun isEnableNotificationMail(): Boolean {
        return settingsStore.isEnableNotificationMail()
    }
}
