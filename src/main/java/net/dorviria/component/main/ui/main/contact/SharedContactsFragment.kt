/*
 * Shows the shared-contacts list and its sort controls, driven by the injected
 * ContactListController. onViewCreated subscribes to the controller's stores to update the count
 * area and the sort button text, and to open the sort dialog. It also attaches the controller's
 * listAdapter to the RecyclerView. The sort dialog reports back through onDialogClicked, which
 * logs the choice and runs the order use case. Fragment-level disposables are kept in
 * autoDisposeDelegate and released in onDestroyView. Tapping a user opens that person's detail
 * screen.
 */
package net.dorviria.component.main.ui.main.contact

import io.reactivex.rxjava3.disposables.Disposable

import app.actionlog.ActionLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.contact.ContactListController
import app.contact.SharedPersonsCountBinder
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.domain.person.PersonId
import app.model4.ShareScope
import app.contacts.ContactSortOrder
import app.profile.TextOrResIdConsumer
import app.usecase.OrderUseCase
import app.ui3.UserItemRenderer

class SharedContactsFragment :
    DaggerFragment(),
    ContactListController.Listener,
    UserItemRenderer.TapListener,
    AlertDialogFragment.DialogCallbacks,
    AutoDisposable {
    /**
     * Injected by DaggerFragment before any view callback, so it is safe to read in onViewCreated.
     */
    @Inject
    lateinit var binder: ContactListController

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var changeSharedContactsSortOrderUseCase: OrderUseCase

    /**
     * Backs every AutoDisposable method below; this fragment forwards all of them to it.
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_shared_contacts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.let {
            // These subscriptions go to the binder's own delegate, and the binder is passed to
            // addChild at the end of this block.
            it.autoDisposeDelegate.autoDispose(
                it.cardStore.observe().subscribe(
                    SharedPersonsCountBinder(view, 0)
                )
            )
            view.findViewById<View>(R.id.show_dialog_area)
                .setOnClickListener { _ -> it.onClickShowDialogArea() }
            // apply returns the TextView, so the same view gets the click listener below.
            val sortOrderButton = view.findViewById<TextView>(R.id.sort_order_button).apply {
                it.autoDisposeDelegate.autoDispose(
                    it.displayStore.observe()
                        .subscribe(TextOrResIdConsumer(this, 1))
                )
            }
            sortOrderButton.setOnClickListener { _ -> it.onClickSortOrderButton() }
            view.findViewById<RecyclerViewEmptySupport>(R.id.sharedContacts).apply {
                adapter = it.listAdapter
                setEmptyText(R.string.contact_request_shared_list_no_user)
                setEmptyImage(R.drawable.icon_empty_card)
                emptyThreshold = 1
            }
            // Each emission from sortStore opens the sort dialog with the emitted order
            // preselected.
            it.autoDisposeDelegate.autoDispose(
                it.sortStore.observe().subscribe { sortOrder ->
                    showSetPersonSortOrderDialog(sortOrder)
                }
            )
            addChild(it)
        }
    }

    /**
     * Uses order.value as the checked index, so ContactSortOrder values must line up with the
     * entries of shared_contact_sort_order_items. setTargetFragment sends the choice back to
     * onDialogClicked here, matched by the tag.
     */
    override fun showSetPersonSortOrderDialog(order: ContactSortOrder) {
        AlertDialogFragment.Builder()
            .setTitle(R.string.contact_sort_menu_title)
            .setSingleChoiceItems(
                resources.getStringArray(R.array.shared_contact_sort_order_items),
                order.value
            )
            .setTargetFragment(this, 0)
            .build()
            .show(parentFragmentManager, DIALOG_TAG_SELECT_PERSON_SORT_ORDER)
    }

    override fun showContactDisplayModeDialog() {
        ContactDisplayModeDialogFragment.show(parentFragmentManager)
    }

    /**
     * Builds the detail intent with isFromCardDetail set to true and starts it from this fragment.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        startActivity(
            activityIntentResolver.cardIntents.buildPersonDetailIntent(
                personId,
                personKind,
                isFromCardDetail = true
            )
        )
    }

    /**
     * Logs a fixed code for each of three orders. Other orders are not logged but are still passed
     * to the use case.
     */
    private fun selectPersonOrder(sortOrder: ContactSortOrder) {
        // Log which sort order was chosen
        when (sortOrder) {
            ContactSortOrder.PERSON_NAME -> actionLogger.logIntCode(999003004)
            ContactSortOrder.COMPANY_NAME -> actionLogger.logIntCode(999003008)
            ContactSortOrder.EXCHANGED_DATE -> actionLogger.logIntCode(999003003)
            else -> {
            }
        }
        changeSharedContactsSortOrderUseCase.execute(sortOrder)
    }

    /**
     * Turns the list position back into an order with fromValue, the reverse of order.value used
     * when building the dialog. Clicks from dialogs with any other tag are ignored.
     */
    override fun onDialogClicked(dialogTag: String?, args: Bundle?, position: Int, flag: Boolean) {
        if (dialogTag == DIALOG_TAG_SELECT_PERSON_SORT_ORDER) {
            selectPersonOrder(ContactSortOrder.fromValue(position))
        }
    }

    /**
     * Cancelling leaves the sort order unchanged.
     */
    override fun onDialogCancelled(dialogTag: String?, args: Bundle?) { }

    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the fragment resumes, without a diff.
        binder.listAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases this view's subscriptions so the stores stop writing into destroyed views. The
        // next onViewCreated subscribes again.
        dispose()
    }

    companion object {
        private const val DIALOG_TAG_SELECT_PERSON_SORT_ORDER = "DIALOG_TAG_SELECT_PERSON_SORT_ORDER"
    }

    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.add(disposable, tag)
    }

    override fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }

    /**
     * The label is needed because, inside this extension, this refers to the Disposable.
     */
    override fun Disposable.autoDispose() {
        this@SharedContactsFragment.autoDisposeDelegate.autoDispose(this)
    }

    override fun Disposable.autoDispose(tag: String?) = autoDisposeDelegate.autoDispose(this, tag)

    override fun dispose() {
        // The untagged dispose passes a null tag to the delegate, while dispose(tag) forwards the
        // tag it is given.
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(tag: String?) {
        autoDisposeDelegate.dispose(tag)
    }
}
