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
import android.view.View
import app.view.ViewUtils
import net.eightapp.R

/**
 * Disposal of its subscriptions is tied to personStore through the AutoDisposeDelegate.
 */
class ContactListViewModel(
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
     * Where the screen keeps its subscriptions: this view model, so they end when it is disposed.
     */
    val contactListHolder: AutoDisposable get() = this

    /** The display-mode area opens the display mode dialog. */
    fun changeContactsDisplayMode(view: View) = listener.showContactDisplayModeDialog()

    /** The sort button opens the sort dialog with the current order preselected. */
    fun selectPersonSortOrder(view: View) = listener.showSetPersonSortOrderDialog(companyStore.getValue())

    /**
     * Index sections are shown for the name orders only; the exchange-date order has none. The
     * sections are rebuilt at once.
     */
    fun onSortOrderChanged(sortOrder: ContactSortOrder) {
        personStore.enabled = sortOrder != ContactSortOrder.EXCHANGED_DATE
        personStore.rebuildSections()
    }

    /**
     * Shows or hides the premium promotion found under view; each time it is shown, the showing
     * is logged.
     */
    fun onListVisibilityChanged(view: View, showPromotion: Boolean) {
        view.findViewById<View?>(R.id.premium_promotion)?.let { ViewUtils.setVisible(it, showPromotion) }
        if (showPromotion) {
            sortOrderStore.logIntCode(999003015)
        }
    }

    /**
     * The same rule for the promotion inside the contact list itself (looked up under the list
     * view), used while every row of the list is on screen.
     */
    fun onSkillTagVisibilityChanged(listView: View, showPromotion: Boolean) =
        onListVisibilityChanged(listView, showPromotion)

    /**
     * Logs the tap; the premium screen opens only when a promotion is present, with its URL.
     */
    fun openPremiumPromotion(view: View) {
        sortOrderStore.logIntCode(999003016)
        contactListState.getValue().getOrNull()?.let { listener.openPremiumPromoteActivity(it.transitionUrl) }
    }

    /**
     * Implemented by the host screen to show dialogs and open the premium promotion.
     */
    interface ContactListListener {
        fun showSetPersonSortOrderDialog(currentSortOrder: ContactSortOrder)
        fun openPremiumPromoteActivity(promoteKey: String)
        fun showContactDisplayModeDialog()
    }
}
