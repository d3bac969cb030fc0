/*
 * Runs the option flow for another user's comment as a small state machine. onEvent dispatches
 * each Event according to the current State, and transitTo sets a new State and immediately sends
 * ENTER, so each state's entry action runs: show a dialog, start the report, copy the text, or
 * remove the fragment. Dialog callbacks and results from ScreenStateDispatcher are turned into
 * Events. The State is kept across recreation through the saved-instance bundle. The arguments
 * must carry the post id, the comment id and the message.
 */
package net.dorviria.post.ui.options

import android.content.DialogInterface
import android.os.Bundle
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import app.post.action.CommentWrongContentReport
import app.view.UiUtils
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase

class OthersCommentOptionFragment : DaggerFragment(),
    AlertDialogFragment.DialogCallbacks,
    AutoDisposable by AutoDisposeDelegate() {
    @Inject
    lateinit var commentSpamReportUseCase: CommentWrongContentReport

    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher

    /**
     * Read lazily from the arguments, and the `!!` throws if the key is missing; the same holds
     * for commentId and commentMessage.
     */
    private val postId: PostId by lazy {
        requireArguments().getParcelable(RECEIVE_KEY_POST_ID)!!
    }
    private val commentId: CommentId by lazy {
        requireArguments().getParcelable(RECEIVE_KEY_COMMENT_ID)!!
    }
    private val commentMessage: String by lazy {
        requireArguments().getString(RECEIVE_KEY_COMMENT_MESSAGE)!!
    }
    /**
     * Starts at INITIAL; onSaveInstanceState persists it and onCreate restores it.
     */
    private var currentState = State.INITIAL

    /**
     * The order of this list is the contract with onDialogClicked, whose `which` indexes into it;
     * changing the order changes which action a tap triggers.
     */
    private val optionMenus: List<Pair<String, Event>> by lazy {
        listOf(
            Pair(
                getString(R.string.feed_post_long_press_action_sheet_copy),
                Event.COPY
            ),
            Pair(
                getString(R.string.feed_post_long_press_action_sheet_report_problem),
                Event.SPAM_REPORT
            ),
            Pair(
                getString(R.string.common_action_cancel),
                Event.CANCEL
            )
        )
    }

    /**
     * In INITIAL, `which` is the tapped item index, e.g. 1 gives SPAM_REPORT. In every other
     * state, only BUTTON_POSITIVE counts as OK and any other button becomes CANCEL.
     */
    override fun onDialogClicked(dialogTag: String?, extraParams: Bundle?, which: Int, isCheck: Boolean) {
        onEvent(when (currentState) {
            State.INITIAL -> optionMenus[which].second
            else -> if (which == DialogInterface.BUTTON_POSITIVE) Event.OK else Event.CANCEL
        })
    }

    /**
     * Dismissing a dialog maps to CANCEL, which INITIAL, CONFIRM_SPAM_REPORT and SPAM_REPORTING
     * route to FINISHED; the other states ignore it.
     */
    override fun onDialogCancelled(dialogTag: String?, extraParams: Bundle?) {
        onEvent(Event.CANCEL)
    }

    /**
     * Each State reacts only to its listed Events; the `else` branches silently drop the rest, so
     * an unexpected event leaves the state unchanged.
     */
    private fun onEvent(event: Event) {
        when (currentState) {
            State.INITIAL -> {
                when (event) {
                    Event.ENTER -> {
                        with(AlertDialogFragment.Builder()) {
                            cancelable = true
                            items = optionMenus.map { it.first }.toTypedArray()
                            this
                        }.build().apply {
                            // Makes the dialog report its clicks and cancellation back to this
                            // fragment's DialogCallbacks.
                            setTargetFragment(this@OthersCommentOptionFragment, 0)
                        }.show(parentFragmentManager, "")
                    }
                    Event.SPAM_REPORT -> transitTo(State.CONFIRM_SPAM_REPORT)
                    Event.COPY -> transitTo(State.COPIED)
                    Event.CANCEL -> transitTo(State.FINISHED)
                    else -> {}
                }
            }
            State.CONFIRM_SPAM_REPORT -> {
                when (event) {
                    Event.ENTER -> {
                        DialogShortcuts.show3(parentFragmentManager,
                                this@OthersCommentOptionFragment,
                                R.string.feed_post_long_press_report_problem_title_dialog,
                                R.string.feed_post_long_press_report_problem_guide_dialog,
                                R.string.feed_post_long_press_report_dialog,
                                R.string.common_action_cancel,
                                "",
                                null)
                    }
                    Event.OK -> transitTo(State.SPAM_REPORTING)
                    Event.CANCEL -> transitTo(State.FINISHED)
                    else -> {}
                }
            }
            State.SPAM_REPORTING -> {
                when (event) {
                    Event.ENTER -> {
                        // The result does not return here; it arrives through the stateFlow
                        // subscription set up in onResume, which turns it into OK or CANCEL.
                        commentSpamReportUseCase.execute(postId, commentId)
                    }
                    Event.OK -> transitTo(State.SPAM_REPORTED)
                    Event.CANCEL -> transitTo(State.FINISHED)
                    // Once the fragment resumes while a report is in flight, it moves straight to
                    // SPAM_REPORTED rather than waiting for the use case event.
                    Event.RESUMED -> transitTo(State.SPAM_REPORTED)
                    else -> {}
                }
            }
            State.SPAM_REPORTED -> {
                when (event) {
                    Event.ENTER -> {
                        with(AlertDialogFragment.Builder()) {
                            titleId = R.string.feed_post_long_press_report_title_dialog
                            messageId = R.string.feed_post_long_press_report_guide_dialog
                            positiveTextId = R.string.common_action_ok
                            this
                        }.build().apply {
                            setTargetFragment(this@OthersCommentOptionFragment, 0)
                        }.show(parentFragmentManager, "")
                    }
                    Event.OK -> transitTo(State.FINISHED)
                    else -> {}
                }
            }
            State.COPIED -> {
                when (event) {
                    Event.ENTER -> {
                        UiUtils.copyToClipboard(requireContext(), commentMessage, 0)
                        // クリップボードに複製した場合はダイアログを表示しない
                        transitTo(State.FINISHED)
                    }
                    else -> {}
                }
            }
            State.FINISHED -> {
                when (event) {
                    Event.ENTER -> {
                        // Removing the fragment ends the flow; FINISHED has no further
                        // transitions.
                        parentFragmentManager.beginTransaction()
                            .remove(this)
                            .commit()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Entry actions can call transitTo again, so transitions chain recursively within one call;
     * for example, COPY leads to COPIED, whose ENTER copies the text and then enters FINISHED.
     */
    private fun transitTo(nextState: State) {
        currentState = nextState
        onEvent(Event.ENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh creation sends the first ENTER; on recreation the saved State is restored
        // without re-running its entry action.
        if (savedInstanceState == null) {
            onEvent(Event.ENTER)
        } else {
            currentState = savedInstanceState.getSerializable(SAVE_KEY_STATE) as State
        }
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are disposed before PAUSED is sent; no state currently reacts to PAUSED.
        dispose()
        onEvent(Event.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        // Events are filtered by comparing the use case with the injected instance, so only this
        // report's Success or Error reaches onEvent.
        useCaseDispatcher
            .stateFlow()
            .filter { it.useCase == commentSpamReportUseCase }
            .subscribe {
                when (it) {
                    is UseCase.UseCaseEvent.Success<*> -> onEvent(Event.OK)
                    is UseCase.UseCaseEvent.Error -> onEvent(Event.CANCEL)
                    else -> {}
                }
            }
            .autoDispose()
        // Sent after subscribing, so SPAM_REPORTING can advance on resume.
        onEvent(Event.RESUMED)
    }

    /**
     * このFragmentの状態を独自に管理する
     */
    enum class State {
        INITIAL,
        CONFIRM_SPAM_REPORT,
        SPAM_REPORTING,
        SPAM_REPORTED,
        COPIED,
        FINISHED
    }

    enum class Event {
        ENTER,
        OK,
        CANCEL,
        SPAM_REPORT,
        COPY,
        PAUSED,
        RESUMED
    }

    /**
     * The State enum is stored as a Serializable, which the cast in onCreate relies on.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVE_KEY_STATE, currentState)
    }

    /**
     * Callers must fill the RECEIVE_ keys in the arguments before the lazy properties are first
     * read.
     */
    companion object {
        private const val SAVE_KEY_STATE = "SAVE_KEY_STATE"

        private const val RECEIVE_KEY_COMMENT_MESSAGE = "RECEIVE_KEY_COMMENT_MESSAGE"
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        private const val RECEIVE_KEY_COMMENT_ID = "RECEIVE_KEY_COMMENT_ID"
    }
}
