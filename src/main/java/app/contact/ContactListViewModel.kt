package app.contact

import android.content.Context
import app.actionlog.ActionLogger
import app.contacts.ContactSortOrder
import app.contacts.ContactSortOrderStore
import app.profile.card.IntSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.support.HeaderClickListener
import status.PersonDaoKind
import status.PremiumStatusStoreFactory
import transition.PremiumPromotionStore
import transition.Transition2
import transition.TransitionFlowFactory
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
            contactListFactory.create(Transition2.Kinds.TransitionKind.CONTACT_LIST)
    /**
     * Combines the contact-list state with the user status; the value re-emits whenever either
     * source emits.
     */
    val contactListDisplayState: Observable<Boolean> = Observable.combineLatest(
        HeaderClickListener.toObservable(contactListState),
        HeaderClickListener.toObservable(userStatusSource.create(PersonDaoKind.USER_STATUS)),
        androidx.constraintlayout.core.state.h_2.H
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
