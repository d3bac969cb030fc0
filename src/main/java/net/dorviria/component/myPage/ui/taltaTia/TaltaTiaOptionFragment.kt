/*
 * Shows a menu dialog of actions for one card and carries out the chosen one: opening the edit
 * screen, changing the job status, or confirming and then deleting the card. The card id and the
 * menu items come from the fragment arguments. Both dialogs report back through onDialogClicked
 * and onDialogCancelled, which tell them apart by tag. The use case results are subscribed in
 * onCreate, before any action can run, and each flow ends by removing this fragment from its
 * parent manager through finish.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.actionlog.ActionLogger
import app.domain.usecase.TaltaTiaFetcher
import app.cards2.CardStatusUseCase
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindToLifecycle
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter
import javax.inject.Inject
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.card.CardId
import app.taltatia.TaltaTiaAction as TaltaTiaMenuItem
import app.profile.card.JobType
import reactive.isFinished as isAny
import reactive.observeEvents
import reactive.filterSuccess as onlySuccess
import app.dispatch5.UseCase

/**
 * Subscriptions passed to autoDispose are collected by the delegate and released by dispose in
 * onDestroy.
 */
class TaltaTiaOptionFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {

    /**
     * The !! makes a missing card id argument fail on first access rather than later.
     */
    private val cardId: CardId by lazy {
        requireArguments().getParcelable<CardId>(Key.RECEIVE_KEY_CARD_ID.name)!!
    }

    /**
     * Each element is cast one by one. The list order matters, because the dialog's which index is
     * looked up in this list.
     */
    private val taltaTiaMenu: List<TaltaTiaMenuItem> by lazy {
        (
            requireArguments()
                .getSerializable(Key.RECEIVE_KEY_CAREER_HISTORY_MENU.name) as Array<*>
            )
            .map { it as TaltaTiaMenuItem }
    }

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var deleteCareerUseCase: TaltaTiaFetcher

    @Inject
    lateinit var updateJobStatusUseCase: CardStatusUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reacts to the result of the delete request, then closes this fragment
        ObservableFromPublisher(FlowableFilter(deleteCareerUseCase.observeEvents()) { it.isAny() })
            .bindToLifecycle(this)
            .subscribe { event ->
                if (event is UseCase.UseCaseEvent.Success<*>) {
                    // Only a success shows the toast, but every event that passes the finished
                    // filter, failures included, still reaches finish below.
                    Toast.makeText(
                        context,
                        R.string.profile_item_employment_background_editing_screen_card_delete_toast,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                finish()
            }
            .autoDispose()

        // Only success events are handled here, so a failed status change leaves the fragment
        // open. This stream is released only through autoDispose in onDestroy.
        updateJobStatusUseCase
            .observeEvents()
            .onlySuccess()
            .subscribe {
                requireContext().let { ctx ->
                    val text = ctx.getString(R.string.career_history_done)
                    // The context and text are captured before finish runs. Posting to the main
                    // looper shows the toast on the UI thread whatever thread emits the event.
                    Handler(Looper.getMainLooper()).post { Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show() }
                }
                finish()
            }
            .autoDispose()

        // After recreation the fragment manager restores the dialog itself, so showing it again
        // would stack a second menu.
        if (savedInstanceState == null) {
            AlertDialogFragment.Builder()
                .apply {
                    // The labels keep the order of taltaTiaMenu, so a clicked position maps
                    // straight back to its item.
                    items = toStringArray(taltaTiaMenu)
                    // Both dialogs target this fragment with the same request code, so only the
                    // tag separates their clicks.
                    targetFragment = this@TaltaTiaOptionFragment
                    requestCode = 0
                }
                .build()
                .show(parentFragmentManager, Key.DIALOG_KEY_MENU.name)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun toStringArray(list: List<TaltaTiaMenuItem>): Array<String> =
        list.map { requireContext().getString(it.stringRes) }
            .toTypedArray()

    override fun onDialogClicked(tag: String?, data: Bundle?, which: Int, isChecked: Boolean) {

        when (tag) {

            Key.DIALOG_KEY_MENU.name -> {

                when (taltaTiaMenu[which]) {

                    TaltaTiaMenuItem.EDIT_CARD_INFO -> {
                        actionLogger.logIntCode(142010060)
                        // 編集画面へ。
                        startActivity(activityIntentResolver.cardIntents.buildEditCardInfoIntent(cardId))
                        finish()
                    }

                    // This branch does not finish here. The fragment closes when the status update
                    // reports success.
                    TaltaTiaMenuItem.CHANGE_TO_SUB_CARD -> {
                        actionLogger.logIntCode(142010062)
                        // サイドカードへ。
                        updateJobStatusUseCase.execute(
                            cardId,
                            JobType.CURRENT_JOB
                        )
                    }

                    TaltaTiaMenuItem.CHANGE_TO_PAST_CARD -> {
                        actionLogger.logIntCode(142010061)
                        // 過去カードへ。
                        updateJobStatusUseCase.execute(
                            cardId,
                            JobType.PAST_JOB
                        )
                    }

                    TaltaTiaMenuItem.DELETE_CARD -> {
                        actionLogger.logIntCode(142010063)
                        showDeleteCardAlertDialog()
                    }
                }
            }

            // A positive answer starts the deletion and leaves closing to the delete event stream.
            // Any other button closes at once.
            Key.DIALOG_KEY_DELETE_CONFIRM.name -> {

                if (which == DialogInterface.BUTTON_POSITIVE) {

                    deleteCareerUseCase.execute(cardId)
                } else {

                    finish()
                }
            }

            else -> throw IllegalStateException()
        }
    }

    /**
     * Cancelling either dialog closes the fragment without running any action.
     */
    override fun onDialogCancelled(tag: String?, data: Bundle?) {
        finish()
    }

    private fun showDeleteCardAlertDialog() {
        AlertDialogFragment.Builder()
            .apply {
                titleId = R.string.common_action_confirmation
                messageId =
                    R.string.profile_item_employment_background_editing_screen_card_delete_dialog
                positiveTextId = R.string.common_action_ok
                negativeTextId = R.string.common_action_cancel
                targetFragment = this@TaltaTiaOptionFragment
                requestCode = 0
            }
            .build()
            .show(
                parentFragmentManager,
                Key.DIALOG_KEY_DELETE_CONFIRM.name
            )
    }

    /**
     * The removal is committed asynchronously, so the fragment is not removed yet when this
     * returns.
     */
    private fun finish() {
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    companion object {

        /**
         * The names of these constants serve both as argument keys and as dialog tags.
         */
        enum class Key {

            DIALOG_KEY_MENU, DIALOG_KEY_DELETE_CONFIRM,
            RECEIVE_KEY_CAREER_HISTORY_MENU,
            RECEIVE_KEY_CARD_ID
        }
    }
}
