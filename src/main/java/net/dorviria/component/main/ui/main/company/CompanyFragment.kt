/*
 * Shows the company list screen by binding a presenter's screen state and sort order to the
 * inflated layout, running load tasks each time the fragment resumes, and turning the presenter's
 * requests into dialogs and activity launches. Subscriptions are kept in named groups: "view" ends
 * in onDestroyView, "resume" ends in onPause, and onDestroy clears all of them. A sort choice
 * comes back through the AlertDialogFragment callback, is matched by its tag, and is then logged
 * and saved.
 */
package net.dorviria.component.main.ui.main.company

import io.reactivex.rxjava3.disposables.Disposable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.action2.ActionId as OneTimeAction
import app.actionlog.ActionLogBuffer
import app.actionlog.ActionLogger
import app.billing.HelpLinkKind
import app.binding.CompanyListComponent
import app.binding.CompanyListPresenter
import app.binding.ViewStateConsumer
import app.company3.CompanyAllLoader
import app.company3.CompanyListLoader
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.navigation3.NavigationIntents
import app.session.SessionSource
import app.tasks.CompanyLoadTask
import app.tasks.CrashlyticsMetadataTask
import app.tasks.ProfileLoadTask
import app.tasks.SortOrderTask
import app.tasks.StatusFetchTask
import app.usecase.DisplayModeUseCase
import app.view.PushMessagingService
import app.view.AccountHelper.logOnce
import company.sort.CompanySortOrder
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.component.main.ui.main.contact.ContactDisplayModeDialogFragment
import net.dorviria.domain.company.CompanyId

/**
 * Acts as the presenter's view and as its own AutoDisposable, forwarding every disposal call to
 * one delegate.
 */
class CompanyFragment : DaggerFragment(), CompanyListComponent, AutoDisposable, CompanyListPresenter.CompanyListView, AlertDialogFragment.DialogCallbacks {

    @Inject lateinit var binder: CompanyListPresenter
    @Inject lateinit var loadCompanyUpdateNoticesUseCase: CompanyListLoader
    @Inject lateinit var loadMyCompanyColleaguesUseCase: CompanyLoadTask
    @Inject lateinit var loadAffiliatedCompanyUseCase: StatusFetchTask
    @Inject lateinit var updateHaveSeenCreateCompanyAccountAppealBadgeFlagUseCase: CrashlyticsMetadataTask
    @Inject lateinit var closeCreateCompanyAccountAppealUseCase: ProfileLoadTask
    @Inject lateinit var setCompanySortOrderUseCase: SortOrderTask
    @Inject lateinit var readCompanyNoticesUseCase: CompanyAllLoader
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var airshipUtil: PushMessagingService
    @Inject lateinit var oneTimeActionLogger: ActionLogBuffer
    @Inject lateinit var setContactDisplayModeUseCase: DisplayModeUseCase
    @Inject lateinit var currentSessionStore: SessionSource

    /**
     * Holds all of this fragment's subscriptions by group name, plus any child registered through
     * addChild.
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()
    @Inject lateinit var activityIntentResolver: NavigationIntents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the presenter with the delegate before any view exists, so it is not tied to
        // the "view" or "resume" groups.
        addChild(binder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_company, container, false)
        // Each screen-state emission goes to a ViewStateConsumer built on this root with 0; the
        // subscription lives only as long as the view.
        binder.screen
            .observeChanges()
            .subscribe(ViewStateConsumer(root, 0))
            .autoDispose("view")
        // Goes through binder.view instead of calling the dialog method directly.
        root.findViewById<View>(R.id.show_dialog_area)
            .setOnClickListener { binder.view.showContactDisplayModeDialog() }
        val sortOrderButton = root.findViewById<TextView>(R.id.sort_order_button)
        // The label text follows every sortOrderStore emission, so saving a new order changes it
        // only through this stream.
        binder.sortOrderStore
            .observeChanges()
            .subscribe { sortOrderButton.setText(it.displayNameResId) }
            .autoDispose("view")
        // The sort order is read at click time, so the dialog shows the current value.
        sortOrderButton.setOnClickListener { binder.view.showCompanySortOrderDialog(binder.sortOrderStore.getValue()) }
        // The list view is given the presenter's adapter plus the text and image it uses for the
        // empty state.
        root.findViewById<RecyclerViewEmptySupport>(R.id.list_view).apply {
            setAdapter(binder.adapter)
            setEmptyText(R.string.company_list_empty)
            setEmptyImage(R.drawable.icon_building_empty)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the "view" group is dropped, which ends the subscriptions holding root and
        // sortOrderButton; the presenter child stays until onDestroy.
        dispose("view")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every group at once, since the no-argument dispose passes null to the delegate.
        dispose()
    }

    override fun onPause() {
        super.onPause()
        // The session subscription is recreated on every onResume, so ending it here keeps resumes
        // from stacking subscriptions.
        dispose("resume")
    }

    override fun onResume() {
        super.onResume()
        // Both loaders run with force = false on every resume; the other three tasks take no
        // arguments.
        loadCompanyUpdateNoticesUseCase.execute(force = false)
        loadMyCompanyColleaguesUseCase.execute()
        loadAffiliatedCompanyUseCase.execute()
        updateHaveSeenCreateCompanyAccountAppealBadgeFlagUseCase.execute()
        readCompanyNoticesUseCase.execute(force = false)

        // Logs the one-time action for the current session and every later session change
        currentSessionStore.observeChanges()
            .startWithItem(currentSessionStore.getValue())
            .subscribe {
                // The session value is ignored; every emission, including the first one from
                // startWithItem, just calls logOnce with the buffer.
                logOnce(oneTimeActionLogger, OneTimeAction(999004013))
            }
            .autoDispose("resume")
    }

    override fun showContactDisplayModeDialog() {
        ContactDisplayModeDialogFragment.show(parentFragmentManager)
    }

    /**
     * Unlike the navigation methods below, this one overrides nothing; it uses companyIntents with
     * HelpLinkKind.OTHER.
     */
    fun openPremiumPromote(url: String) {
        val intent = activityIntentResolver.companyIntents.createPremiumPromoteIntent(url, HelpLinkKind.OTHER)
        startActivity(intent)
    }

    override fun showCompanySortOrderDialog(order: CompanySortOrder) {
        val b = AlertDialogFragment.Builder()
        b.titleId = R.string.contact_sort_menu_title
        // order.value is used as the index of the pre-checked entry, so it must match the array
        // order; for example, value 1 checks the second entry.
        b.withSingleChoiceItems(resources.getStringArray(R.array.company_sort_order_items), order.value)
        // The target fragment routes the click back to onDialogClicked here, where the tag, not
        // the request code 0, identifies the dialog.
        b.targetFragment = this
        b.requestCode = 0
        b.build().show(parentFragmentManager, DIALOG_TAG_SELECT_COMPANY_SORT_ORDER)
    }

    override fun openCompanyPage(companyId: CompanyId) {
        val intent = activityIntentResolver.chatIntents.createCompanyDetailIntent(companyId)
        startActivity(intent)
    }

    override fun openCreateCompanyAccountPage(companyId: CompanyId) {
        val intent = activityIntentResolver.chatIntents.createCreateCompanyAccountIntent(companyId)
        startActivity(intent)
    }

    override fun openUpdatedCompanyList() {
        val intent = activityIntentResolver.chatIntents.createUpdatedCompanyListIntent()
        startActivity(intent)
    }

    override fun deleteCreateCompanyAccountItem() {
        closeCreateCompanyAccountAppealUseCase.execute()
    }

    /**
     * Cancelling leaves the sort order unchanged.
     */
    override fun onDialogCancelled(tag: String?, data: Bundle?) {
    }

    override fun onDialogClicked(tag: String?, data: Bundle?, which: Int, other: Boolean) {
        // Only the sort dialog's tag is handled; which is the chosen array index, and
        // CompanySortOrder.find maps it back to an order.
        if (tag == DIALOG_TAG_SELECT_COMPANY_SORT_ORDER) {
            selectCompanyOrder(CompanySortOrder.find(which))
        }
    }

    private fun selectCompanyOrder(sortOrder: CompanySortOrder) {
        when (sortOrder) {
            // Each of the two orders logs its own action code before the order is saved.
            CompanySortOrder.EXCHANGED_DATE -> actionLogger.logIntCode(999004003)
            CompanySortOrder.COMPANY_NAME -> actionLogger.logIntCode(999004004)
        }
        setCompanySortOrderUseCase.execute(sortOrder)
    }

    companion object {
        private const val DIALOG_TAG_SELECT_COMPANY_SORT_ORDER = "DIALOG_TAG_SELECT_COMPANY_SORT_ORDER"
    }

    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, groupName: String?) {
        autoDisposeDelegate.add(disposable, groupName)
    }

    /**
     * Passing null asks the delegate to clear all groups, not only one named group.
     */
    override fun dispose() {
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(groupName: String?) {
        autoDisposeDelegate.dispose(groupName)
    }

    override fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }

    /**
     * with() brings the delegate's own autoDispose extension into scope, so calls like
     * .autoDispose("view") in this fragment register with the delegate.
     */
    override fun Disposable.autoDispose() {
        with(autoDisposeDelegate) { autoDispose() }
    }

    override fun Disposable.autoDispose(groupName: String?) {
        with(autoDisposeDelegate) { autoDispose(groupName) }
    }
}
