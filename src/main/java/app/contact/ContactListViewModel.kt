package app.contact

import android.content.Context
import app.actionlog.ActionLogger
import app.contacts.ContactSortOrder
import app.contacts.ContactSortOrderStore
import app.profile.card.IntSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import rxinterop.toObservable
import premium.PersonDaoKind
import premium.PremiumStatusStoreFactory
import transition.PremiumPromotionStore
import transition.Transition2
import transition.TransitionFlowFactory
import core.option.Option
import premium.PremiumStatus
import io.reactivex.rxjava3.core.Observable

/**
 * Disposal of its subscriptions is tied to personStore through the AutoDisposeDelegate.
 */
internal class ContactListViewModel(
        val context: Context,
        val exchangedCardCountStore: IntSource,
        val personStore: ContactListAdapter,
        val companyStore: ContactSortOrderStore,
        val userStatusSource: PremiumStatusStoreFactory,
        val contactListFactory: TransitionFlowFactory,
        val listener: ContactListListener,
        val sortOrderStore: ActionLogger
) : AutoDisposable by AutoDisposeDelegate(personStore) {
    /**
     * Created once per view model for the CONTACT_LIST transition kind.
     */
    val contactListState: PremiumPromotionStore =
            contactListFactory.createFlow(Transition2.Eight.EightTransitionKind.CONTACT_LIST)
    /**
     * True while a contact-list promotion is present and the user is not premium; re-emits whenever either
     * source emits.
     */
    val contactListDisplayState: Observable<Boolean> = Observable.combineLatest(
        contactListState.toObservable(),
        userStatusSource.create(PersonDaoKind.USER_STATUS).let { it.observeChanges().startWithItem(it.getValue()) },
        io.reactivex.rxjava3.functions.BiFunction { transition: Option<Transition2>, status: PremiumStatus -> transition.isSome() && !status.isPremium }
    )

    /**
     * Implemented by the host screen to show dialogs and open the premium promotion.
     */
    interface ContactListListener {
        fun showSetPersonSortOrderDialog(currentSortOrder: ContactSortOrder)
        fun openPremiumPromoteActivity(promoteKey: String)
        fun showContactDisplayModeDialog()
    }
}
