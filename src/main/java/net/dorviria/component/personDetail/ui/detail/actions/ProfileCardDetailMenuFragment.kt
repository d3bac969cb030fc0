/*
 * Shows a list dialog of menu items read from this fragment's arguments and acts on the item the
 * user picks. Share and NotShare run use cases whose event streams are subscribed in onCreate;
 * each success shows a toast and an error just closes. Report, Delete and UpdateRequest open
 * another screen and close at once. Both subscriptions are handed to an AutoDisposeDelegate and
 * disposed in onDestroy. The fragment has no view of its own and closes by removing itself from
 * the parent fragment manager.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import app.actionlog.ActionLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.navigation3.NavigationIntents as ActivityIntentResolver
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.detail.ProfileCardDetailMenuItem
import reactive.asObservable
import person.query.PersonTagQuery as SharePersonUseCase
import person.query.PersonLinkQuery as UnSharePersonUseCase
import person.gender.PersonBooleanFlag as CanDeleteMyCardStore
import app.dispatch5.UseCase
import app.webview.value

class ProfileCardDetailMenuFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable {

    @Inject
    lateinit var personId: PersonId

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var unSharePersonUseCase: UnSharePersonUseCase

    @Inject
    lateinit var sharePersonUseCase: SharePersonUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var canDeleteMyCardStore: CanDeleteMyCardStore

    /**
     * Read lazily from the arguments under RECEIVE_KEY_ITEMS; the !! throws if the arguments or
     * the array are absent. The order matters, because the dialog's clicked index is looked up in
     * this list.
     */
    private val items: List<ProfileCardDetailMenuItem> by lazy { arguments?.getParcelableArray(RECEIVE_KEY_ITEMS)!!.map { it as ProfileCardDetailMenuItem } }

    private val delegate = AutoDisposeDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the dialog fragment itself, so the dialog
        // is shown only on first creation to avoid a second copy.
        if (savedInstanceState == null) {
            // ダイアログを表示
            val labels = items.map { getString(it.labelResId) }.toTypedArray()
            AlertDialogFragment.Builder()
                .apply {
                    cancelable = true
                    // Here this.items is the builder's property, not the fragment's items list.
                    this.items = labels
                }
                .build()
                .apply { setTargetFragment(this@ProfileCardDetailMenuFragment, 0) }
                .show(parentFragmentManager, "")
        }

        val shareEvents = sharePersonUseCase.asObservable()
        // The subscriber requests without limit; only Success and Error events are acted on, and
        // any other UseCaseEvent is ignored.
        val shareObserver = io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber<UseCase.UseCaseEvent>(
            { event ->
                when (event) {
                    is UseCase.UseCaseEvent.Success<*> -> {
                        with(requireContext()) {
                            net.dorviria.common.ui.showToast(
                                this,
                                getString(R.string.people_details_card_date_eightuser_company_premium_share_toast),
                                8,
                                Handler(Looper.getMainLooper())
                            )
                        }
                        // The toast is shown before finish, while requireContext still has a
                        // context.
                        finish()
                    }

                    is UseCase.UseCaseEvent.Error -> finish()

                    else -> {}
                }
            },
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE
        )
        shareEvents.subscribe(shareObserver)
        // Registering with the delegate ties this subscription to dispose() in onDestroy.
        shareObserver.autoDispose()

        // Same handling as the share stream, but with the not-shared toast.
        val unShareEvents = unSharePersonUseCase.asObservable()
        val unShareObserver = io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber<UseCase.UseCaseEvent>(
            { event ->
                when (event) {
                    is UseCase.UseCaseEvent.Success<*> -> {
                        with(requireContext()) {
                            net.dorviria.common.ui.showToast(
                                this,
                                getString(R.string.people_details_card_date_eightuser_company_premium_not_shared_toast),
                                8,
                                Handler(Looper.getMainLooper())
                            )
                        }
                        finish()
                    }

                    is UseCase.UseCaseEvent.Error -> finish()

                    else -> {}
                }
            },
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE
        )
        unShareEvents.subscribe(unShareObserver)
        unShareObserver.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels both subscriptions, so a late event cannot call requireContext on a
        // fragment that is gone, which would throw.
        dispose()
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isChecked: Boolean) {
        // Dialogのonクリック処理
        when (items[which]) {
            // No finish here; the fragment stays until the share subscriber sees Success or Error.
            ProfileCardDetailMenuItem.Share -> sharePersonUseCase.execute(personId)
            ProfileCardDetailMenuItem.NotShare -> unSharePersonUseCase.execute(personId)
            ProfileCardDetailMenuItem.Report -> {
                // 報告ページ表示
                startActivity(activityIntentResolver.mainIntents.newSpammerReportIntent(personId))
                finish()
            }

            ProfileCardDetailMenuItem.Delete -> {
                // If the flag is true, a delete-card dialog gets the person id under
                // ARG_PERSON_ID; otherwise PersonDetailDeleteCardFragment is shown.
                if (canDeleteMyCardStore.value) {
                    // 削除可能な場合はカード削除ダイアログを表示
                    PersonDetailDeleteCardDialogFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("ARG_PERSON_ID", personId)
                        }
                    }.show(parentFragmentManager, "TAG_PERSON_DETAIL_DELETE_CARD_DIALOG")
                } else {
                    // 削除できない場合は PersonDetailDeleteCardFragment を表示
                    PersonDetailDeleteCardFragment.show(parentFragmentManager)
                }
                // The next screen lives in the parent fragment manager, so this menu can close
                // right away.
                finish()
            }

            ProfileCardDetailMenuItem.UpdateRequest -> {
                // カード更新依頼の画面を表示
                parentFragmentManager.beginTransaction().add(PersonDetailRequestCardUpdateFragment(), "").commit()
                finish()
            }
        }
    }

    /**
     * Cancelling the dialog closes the menu without running any action.
     */
    override fun onDialogCancelled(tag: String?, args: Bundle?) = finish()

    private fun finish() {
        // commit is asynchronous, so the removal takes effect on a later pass of the fragment
        // manager.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun io.reactivex.rxjava3.disposables.Disposable.autoDispose() {
        // with(delegate) brings the delegate's autoDispose extension into scope, and
        // this@autoDispose passes the receiving disposable to it, so the call goes to the delegate
        // and not back into this override.
        with(delegate) { this@autoDispose.autoDispose() }
    }

    override fun io.reactivex.rxjava3.disposables.Disposable.autoDispose(tag: String?) {
        with(delegate) { this@autoDispose.autoDispose(tag) }
    }

    override fun dispose() {
        delegate.dispose()
    }

    override fun dispose(tag: String?) {
        delegate.dispose(tag)
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        delegate.add(disposable)
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable, tag: String?) {
        delegate.add(disposable, tag)
    }

    override fun addChild(child: AutoDisposable) {
        delegate.addChild(child)
    }

    companion object {

        /**
         * Argument key under which the menu items are stored as a Parcelable array.
         */
        private const val RECEIVE_KEY_ITEMS: String = "RECEIVE_KEY_ITEMS"

    }

}
