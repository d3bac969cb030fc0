/*
 * Drives the delete flow for one of the user's own posts. Each state's ENTER action shows a
 * dialog, starts the delete or shows a toast, and dialog clicks, use case results and lifecycle
 * calls become events that pick the next state. The path runs INITIAL (menu), CONFIRM_DELETE,
 * DELETING, DELETED (toast) and FINISHED, where the fragment removes itself; a CANCEL in any of
 * the first three states jumps to FINISHED. Delete results are only seen while resumed, through a
 * dispatcher subscription made in onResume and dropped in onPause.
 */
package net.dorviria.post.ui.options

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase.UseCaseEvent
import app.navigation3.NavigationIntents
import app.post.action.PostLikeAction
import app.post.item.PostItemDetailFactory
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.userstatus.UserStatusRepository
import dagger.android.support.DaggerFragment
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.showToast
import net.dorviria.domain.post.PostId
import net.eightapp.R

/**
 * Headless fragment that runs the options flow for one of the user's own posts as a state
 * machine, like [MyCommentOptionFragment]: the menu offers deleting the post, which is confirmed
 * first; FINISHED removes the fragment.
 */
class MyPostOptionFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {

    /**
     * Filled by PostOptionsInjection.inject; the delete use case and this dispatcher both come
     * from the component's useCaseDispatcher(), whose state flow onResume filters for that use
     * case.
     */
    lateinit var useCaseDispatcher: ScreenStateDispatcher
    lateinit var deletePostUseCase: PostLikeAction
    lateinit var postItemStoreFactory: PostItemDetailFactory
    lateinit var userStatusStore: UserStatusRepository
    lateinit var activityIntentResolver: NavigationIntents

    /** Read on first use; the fragment must be created with the post id argument. */
    private val postId: PostId by lazy { requireArguments().getParcelable<PostId>(RECEIVE_KEY_POST_ID)!! }

    /**
     * Starts at INITIAL; saved in onSaveInstanceState and read back in onCreate, so a re-created
     * fragment picks up the flow where it stopped.
     */
    private var currentState = State.INITIAL

    /**
     * Lazy because requireContext needs the fragment attached; the list order is the menu's item
     * order.
     */
    private val optionMenus: List<Pair<String, Event>> by lazy {
        listOf(
            Pair(requireContext().getString(R.string.common_action_delete), Event.DELETE),
            Pair(requireContext().getString(R.string.common_action_cancel), Event.CANCEL)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh start runs INITIAL's ENTER to show the menu; a restored fragment takes its
        // saved state without running that state's ENTER again.
        if (savedInstanceState == null) {
            onEvent(Event.ENTER)
        } else {
            currentState = savedInstanceState.getSerializable(SAVE_KEY_STATE) as State
        }
    }

    // ENTER runs the current state's action, other events move to the next state.
    private fun onEvent(event: Event) {
        when (currentState) {
            State.INITIAL -> when (event) {
                Event.ENTER -> {
                    AlertDialogFragment.Builder()
                        .apply {
                            cancelable = true
                            // Labels follow optionMenus order, so onDialogClicked maps the clicked
                            // index back: 0 gives DELETE, 1 gives CANCEL.
                            items = optionMenus.map(Pair<String, Event>::first).toTypedArray()
                        }
                        .build()
                        .apply { setTargetFragment(this@MyPostOptionFragment, 0) }
                        .show(parentFragmentManager, "")
                }
                Event.DELETE -> transitTo(State.CONFIRM_DELETE)
                Event.CANCEL -> transitTo(State.FINISHED)
                else -> Unit
            }
            State.CONFIRM_DELETE -> when (event) {
                Event.ENTER -> {
                    DialogShortcuts.show3(
                        parentFragmentManager,
                        this,
                        R.string.feed_post_my_post_long_press_delete_title_dialog,
                        R.string.feed_post_my_post_long_press__delete_guide_dialog,
                        R.string.common_action_delete,
                        R.string.common_action_cancel,
                        "",
                        null
                    )
                }
                Event.OK -> transitTo(State.DELETING)
                Event.CANCEL -> transitTo(State.FINISHED)
                else -> Unit
            }
            State.DELETING -> when (event) {
                // The result comes back through the dispatcher subscription started in onResume.
                Event.ENTER -> deletePostUseCase.executeWithProgress(postId.rawValue, ProgressType.DELAYED)
                // OK and CANCEL here come from onUseCaseEvent, not from a dialog.
                Event.OK -> transitTo(State.DELETED)
                Event.CANCEL -> transitTo(State.FINISHED)
                // A result emitted while paused is never seen, so resuming counts as done.
                Event.RESUMED -> transitTo(State.DELETED)
                else -> Unit
            }
            State.DELETED -> when (event) {
                Event.ENTER -> {
                    requireContext().let {
                        showToast(
                            it,
                            it.getString(R.string.feed_post_my_post_long_press_delete_toast),
                            8,
                            Handler(Looper.getMainLooper())
                        )
                    }
                    // Nested call: FINISHED's ENTER runs right after the toast, inside this same
                    // onEvent.
                    transitTo(State.FINISHED)
                }
                else -> Unit
            }
            State.FINISHED -> when (event) {
                // commit() schedules the removal rather than doing it at once.
                Event.ENTER -> parentFragmentManager.beginTransaction().remove(this).commit()
                else -> Unit
            }
        }
    }

    /**
     * The state is set before ENTER so the new state's action runs; steps can chain, e.g. DELETED
     * into FINISHED within one call.
     */
    private fun transitTo(state: State) {
        currentState = state
        onEvent(Event.ENTER)
    }

    /**
     * In INITIAL, which is the menu index; in later states it is a button id, and any button other
     * than BUTTON_POSITIVE counts as CANCEL.
     */
    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        onEvent(
            when (currentState) {
                State.INITIAL -> optionMenus[which].second
                else -> if (which == DialogInterface.BUTTON_POSITIVE) Event.OK else Event.CANCEL
            }
        )
    }

    /**
     * A dismissed dialog ends the flow from INITIAL, CONFIRM_DELETE or DELETING; DELETED and
     * FINISHED ignore CANCEL.
     */
    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        onEvent(Event.CANCEL)
    }

    override fun onPause() {
        super.onPause()
        // Dropping the subscription here means results emitted while paused are lost; onResume
        // subscribes again.
        dispose()
        onEvent(Event.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        // Only the delete use case's results drive this flow.
        useCaseDispatcher.stateFlow()
            .filter { it.useCase == deletePostUseCase }
            .subscribe { onUseCaseEvent(this, it) }
            .autoDispose()
        // Sent after the subscription is in place; only DELETING reacts to it.
        onEvent(Event.RESUMED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State is an enum and so Serializable; onCreate casts it back.
        outState.putSerializable(SAVE_KEY_STATE, currentState)
    }

    enum class State {
        INITIAL,
        CONFIRM_DELETE,
        DELETING,
        DELETED,
        FINISHED,
    }

    enum class Event {
        ENTER,
        OK,
        CANCEL,
        DELETE,
        PAUSED,
        RESUMED,
    }

    companion object {
        /**
         * The fragment's creator must put the PostId under this key, or the first read of postId
         * throws.
         */
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        private const val SAVE_KEY_STATE = "SAVE_KEY_STATE"

        /** Success moves the flow on to DELETED, an error ends it without the toast. */
        @JvmStatic
        fun onUseCaseEvent(fragment: MyPostOptionFragment, event: UseCaseEvent) {
            // Any other event kind leaves the flow where it is.
            when (event) {
                is UseCaseEvent.Success<*> -> fragment.onEvent(Event.OK)
                is UseCaseEvent.Error -> fragment.onEvent(Event.CANCEL)
                else -> Unit
            }
        }
    }
}
