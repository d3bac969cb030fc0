/*
 * Shows the person's menu actions as a dialog the first time the fragment is created, then carries
 * out the tapped action: edit, share, unshare or delete. The menu list comes from combining the
 * menu-item source with the card-id source, so the dialog waits until both have emitted. The click
 * handler reads the same menu source again, by position. Share and unshare results are observed
 * for the fragment's whole life, and each outcome removes this fragment through finish().
 */
package net.dorviria.component.personDetail.ui.friend

import android.os.Bundle
import app.person2.CardIdSource
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo as autoDispose
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.toast
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.domain.person.PersonId
import app.colleague.MenuActionsSource
import app.colleague.listAll
import app.person2.content
import app.webview.value
import app.colleague.PersonMenuAction
import app.profile.card.EmailAuthAction
import app.profile.card.ProfileKind
import person.query.PersonLinkQuery
import person.query.PersonTagQuery
import app.dispatch5.UseCase.UseCaseEvent
import reactive.observeEvents

/**
 * [PersonMenuAction] をダイアログのメニューとして表示する Fragment.
 */
class FriendCardDetailMenuFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var sharePersonUseCase: PersonTagQuery
    @Inject
    lateinit var unSharePersonUseCase: PersonLinkQuery

    @Inject
    lateinit var friendCardDetailMenuItemsStore: MenuActionsSource

    @Inject
    lateinit var friendCardIdStore: CardIdSource

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    /**
     * Only the SHARE and NOT_SHARE branches read this, so it must be assigned before one of those
     * entries is tapped, or the lateinit access throws.
     */
    lateinit var personId: PersonId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 状態復元時はメニューを再表示しない
        if (savedInstanceState == null) {
            // The card id is dropped, but combining with it means the menu cannot show until the
            // id has emitted, which EDIT later reads. firstOrError takes only the first list, so
            // later changes to the menu do not reopen the dialog.
            Observable.combineLatest(friendCardDetailMenuItemsStore.listAll, friendCardIdStore.content) { items, _ -> items }
                .autoDispose(this)
                .firstOrError()
                .subscribe(::showMenuDialog)
                .autoDispose()
        }

        // These subscriptions sit outside the restore check, so a recreated fragment still listens
        // for share and unshare outcomes.
        sharePersonUseCase.observeEvents().subscribe(::onSharePersonResult).autoDispose()
        unSharePersonUseCase.observeEvents().subscribe(::onUnSharePersonResult).autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every subscription registered through autoDispose(), including the menu
        // subscription if it has not emitted yet.
        dispose()
    }

    /**
     * Labels keep the order of menuList, so a dialog row position maps back to the same
     * PersonMenuAction. The target fragment routes the click and cancel callbacks back here.
     */
    private fun showMenuDialog(menuList: List<PersonMenuAction>) {
        AlertDialogFragment.Builder()
            .cancelable(true)
            .items(menuList.map { getString(it.resourceId) }.toTypedArray())
            .build()
            .apply {
                setTargetFragment(this@FriendCardDetailMenuFragment, 0)
            }.show(parentFragmentManager, "")
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, position: Int, checked: Boolean) {
        // The position indexes the store's current value, so it must still match the list that was
        // shown: tapping the third row picks value[2].
        val selectedMenu: PersonMenuAction = friendCardDetailMenuItemsStore.value[position]

        when (selectedMenu) {
            PersonMenuAction.EDIT -> {
                // カードの情報編集
                startActivity(
                    EditCardInfoActivity.newIntent(
                        requireContext(),
                        friendCardIdStore.value,
                        ProfileKind.FRIEND,
                        EmailAuthAction.NONE
                    )
                )
                // EDIT and DELETE close this fragment at once, while SHARE and NOT_SHARE stay open
                // until their use case reports Success or Error.
                finish()
            }
            PersonMenuAction.SHARE -> {
                // カード共有
                sharePersonUseCase.execute(personId)
            }
            PersonMenuAction.NOT_SHARE -> {
                // カード非共有
                unSharePersonUseCase.execute(personId)
            }
            PersonMenuAction.DELETE -> {
                // カード削除
                PersonDetailDeleteCardFragment.show(parentFragmentManager)
                finish()
            }
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        finish()
    }

    private fun onSharePersonResult(result: UseCaseEvent) {
        when (result) {
            is UseCaseEvent.Success<*> -> {
                // 共有できたことをトーストで知らせる
                requireContext().toast(R.string.people_details_card_date_eightuser_company_premium_share_toast)
                finish()
            }
            is UseCaseEvent.Error -> {
                finish()
            }
            // Executed/Canceled: still waiting for the outcome.
            else -> Unit
        }
    }

    private fun onUnSharePersonResult(result: UseCaseEvent) {
        when (result) {
            is UseCaseEvent.Success<*> -> {
                // 共有を解除できたことをトーストで知らせる
                requireContext().toast(R.string.people_details_card_date_eightuser_company_premium_not_shared_toast)
                finish()
            }
            is UseCaseEvent.Error -> {
                finish()
            }
            // Executed/Canceled: still waiting for the outcome.
            else -> Unit
        }
    }

    private fun finish() {
        // commitAllowingStateLoss lets the removal go through even when a result arrives after the
        // activity has saved its state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object
}
