/*
 * Shows a list of options (copy, delete, cancel) for a comment, runs the chosen path as a small
 * state machine, and finally removes this fragment. Dialog callbacks turn button presses into
 * events, and transitTo stores the new state and immediately fires ENTER so that state's action
 * runs. A delete is started through the use case, and its outcome comes back through the
 * dispatcher's state stream. That stream is subscribed in onResume and disposed in onPause. The
 * state is saved across recreation.
 */
package net.dorviria.post.ui.options

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import net.dorviria.common.ui.showToast
import app.post.action.CommentDeleteAction
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase.UseCaseEvent
import app.view.UiUtils

class MyCommentOptionFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {

    /**
     * Both fields must be assigned before onResume runs, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var useCaseDispatcher: ScreenStateDispatcher
    lateinit var deleteCommentUseCase: CommentDeleteAction

    /**
     * These are read lazily from the arguments on first use; !! throws if a key is missing.
     */
    private val postId: PostId by lazy { requireArguments().getParcelable<PostId>(RECEIVE_KEY_POST_ID)!! }
    private val commentId: CommentId by lazy { requireArguments().getParcelable<CommentId>(RECEIVE_KEY_COMMENT_ID)!! }
    private val commentMessage: String by lazy { requireArguments().getString(RECEIVE_KEY_COMMENT_MESSAGE)!! }

    private var currentState = State.INITIAL

    /**
     * Order matters because onDialogClicked indexes this list by the clicked item. For example,
     * which = 1 maps to DELETE, and the labels shown come from the same list.
     */
    private val optionMenus: List<Pair<String, Event>> by lazy {
        listOf(
            Pair(requireContext().getString(R.string.feed_post_long_press_action_sheet_copy), Event.COPY),
            Pair(requireContext().getString(R.string.common_action_delete), Event.DELETE),
            Pair(requireContext().getString(R.string.common_action_cancel), Event.CANCEL)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance only reloads its state and skips ENTER, so that state's action, such
        // as issuing the delete, is not repeated.
        if (savedInstanceState == null) {
            onEvent(Event.ENTER)
        } else {
            currentState = savedInstanceState.getSerializable(SAVE_KEY_STATE) as State
        }
    }

    // State machine: ENTER runs the current state's action, other events move to the next state.
    private fun onEvent(event: Event) {
        // Events a state does not list fall into else and are ignored; PAUSED is ignored in every
        // state.
        when (currentState) {
            State.INITIAL -> {
                when (event) {
                    Event.ENTER -> {
                        AlertDialogFragment.Builder()
                            .apply {
                                cancelable = true
                                items = optionMenus.map(Pair<String, Event>::first).toTypedArray()
                            }
                            .build()
                            .apply {
                                // Setting the target routes the dialog's clicks and cancel back to
                                // this fragment's DialogCallbacks methods.
                                setTargetFragment(this@MyCommentOptionFragment, 0)
                            }
                            .show(parentFragmentManager, "")
                    }
                    Event.DELETE -> {
                        transitTo(State.CONFIRM_DELETE)
                    }
                    Event.COPY -> {
                        transitTo(State.COPIED)
                    }
                    Event.CANCEL -> {
                        transitTo(State.FINISHED)
                    }
                    else -> Unit
                }
            }
            State.CONFIRM_DELETE -> {
                when (event) {
                    Event.ENTER -> {
                        // The positive button becomes OK and any other button becomes CANCEL
                        // through onDialogClicked.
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
                    Event.OK -> {
                        transitTo(State.DELETING)
                    }
                    Event.CANCEL -> {
                        transitTo(State.FINISHED)
                    }
                    else -> Unit
                }
            }
            State.DELETING -> {
                when (event) {
                    Event.ENTER -> {
                        // No result is returned here; success or error arrives later through the
                        // stateFlow subscription in onDeleteResult.
                        deleteCommentUseCase.executeWithProgress(postId, commentId, ProgressType.DELAYED)
                    }
                    Event.OK -> {
                        transitTo(State.DELETED)
                    }
                    Event.CANCEL -> {
                        transitTo(State.FINISHED)
                    }
                    // When this fragment resumes while in DELETING, it moves to DELETED and shows
                    // the toast without waiting for a use case result.
                    Event.RESUMED -> {
                        transitTo(State.DELETED)
                    }
                    else -> Unit
                }
            }
            State.DELETED -> {
                when (event) {
                    Event.ENTER -> {
                        requireContext().let {
                            showToast(
                                it,
                                it.getString(R.string.feed_post_my_post_long_press_delete_toast),
                                8,
                                Handler(Looper.getMainLooper())
                            )
                        }
                        // Moving to FINISHED right after the toast removes the fragment in the
                        // same call.
                        transitTo(State.FINISHED)
                    }
                    else -> Unit
                }
            }
            State.COPIED -> {
                when (event) {
                    Event.ENTER -> {
                        UiUtils.copyToClipboard(requireContext(), commentMessage, 0)
                        transitTo(State.FINISHED)
                    }
                    else -> Unit
                }
            }
            State.FINISHED -> {
                when (event) {
                    Event.ENTER -> {
                        // This is the terminal state, so every later event is ignored.
                        parentFragmentManager.beginTransaction()
                            .remove(this)
                            .commit()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * This recurses through onEvent. For example, COPY goes to COPIED, which copies the text and
     * then goes to FINISHED, which removes the fragment, all in one call stack.
     */
    private fun transitTo(state: State) {
        currentState = state
        onEvent(Event.ENTER)
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        onEvent(
            when (currentState) {
                // In INITIAL, which is the list item index; in later states it is compared to the
                // dialog button constant.
                State.INITIAL -> optionMenus[which].second
                else -> if (which == DialogInterface.BUTTON_POSITIVE) Event.OK else Event.CANCEL
            }
        )
    }

    /**
     * From INITIAL, CONFIRM_DELETE or DELETING this leads to FINISHED; in DELETED, COPIED or
     * FINISHED it does nothing.
     */
    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        onEvent(Event.CANCEL)
    }

    override fun onPause() {
        super.onPause()
        // Disposing first stops delete results from being handled while the fragment is paused.
        dispose()
        onEvent(Event.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is made on each resume, and only events whose use case equals
        // deleteCommentUseCase pass the filter.
        useCaseDispatcher.stateFlow()
            .filter(::isForDeleteUseCase)
            .subscribe(::onDeleteResult)
            .autoDispose()
        onEvent(Event.RESUMED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVE_KEY_STATE, currentState)
    }

    private fun isForDeleteUseCase(event: UseCaseEvent) =
        event.useCase == deleteCommentUseCase

    /**
     * Success sends OK, which moves DELETING to DELETED, and Error sends CANCEL, which moves it to
     * FINISHED. Any other event kind is ignored.
     */
    private fun onDeleteResult(result: UseCaseEvent) {
        when (result) {
            is UseCaseEvent.Success<*> -> {
                onEvent(Event.OK)
            }
            is UseCaseEvent.Error -> {
                onEvent(Event.CANCEL)
            }
            else -> Unit
        }
    }

    /**
     * Enum values are Serializable, which lets onSaveInstanceState put the state into the Bundle
     * and onCreate cast it back.
     */
    enum class State {
        INITIAL,
        CONFIRM_DELETE,
        DELETING,
        DELETED,
        COPIED,
        FINISHED,
    }

    enum class Event {
        ENTER,
        OK,
        CANCEL,
        DELETE,
        COPY,
        PAUSED,
        RESUMED,
    }

    companion object {
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        private const val RECEIVE_KEY_COMMENT_ID = "RECEIVE_KEY_COMMENT_ID"
        private const val RECEIVE_KEY_COMMENT_MESSAGE = "RECEIVE_KEY_COMMENT_MESSAGE"

        private const val SAVE_KEY_STATE = "SAVE_KEY_STATE"
    }
}
