/*
 * Drives the option sheet for a post as a small state machine. onEvent dispatches on currentState
 * and an Event, and transitTo stores a new state and then feeds it ENTER, so each state's entry
 * work runs at once. The flow starts at INITIAL, which shows a list dialog built by
 * createMenuItems. Dialog clicks and cancels, plus Success and Error results read from the
 * dispatcher's state flow, come back as OK or CANCEL. The follow, unfollow and report states
 * launch their use case on entry and move to a result state that shows a toast or a dialog, then
 * to FINISHED, which removes the fragment; currentState is saved across recreation.
 */
package net.dorviria.post.ui.options

import app.actionlog.ActionLogger
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import net.dorviria.common.ui.showToast
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.company3.CompanyFollowCommand
import app.company3.CompanyUnfollowCommand
import dagger.android.support.DaggerFragment
import app.view.ReleaseFeatureGate
import ui.callback.FeedFollowUseCase
import ui.callback.FeedUnfollowUseCase
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.post.PostId
import app.post.item.FeedItem
import app.post.item.PostItem
import app.post.item.PostItemDetailFactory
import app.company.vp.RecommendType
import app.post.action.PostFetcher
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase.UseCaseEvent
import app.userstatus.UserStatusRepository

/**
 * The fragment is the target of every AlertDialogFragment it shows, so all dialog clicks and
 * cancels arrive through the DialogCallbacks methods below; AutoDisposable supplies autoDispose
 * and dispose for the result subscription.
 */
class OthersPostOptionFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks,
    AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher
    @Inject lateinit var feedFollowUseCase: FeedFollowUseCase
    @Inject lateinit var feedUnfollowUseCase: FeedUnfollowUseCase
    /**
     * Run in SPAM_REPORTING with postId; its Success or Error events are among those turned into
     * OK or CANCEL in onResume.
     */
    @Inject lateinit var spamReportUseCase: PostFetcher
    @Inject lateinit var postItemStoreFactory: PostItemDetailFactory
    @Inject lateinit var userStatusStore: UserStatusRepository
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var followCompanyUseCase: CompanyFollowCommand
    @Inject lateinit var unfollowCompanyUseCase: CompanyUnfollowCommand
    @Inject lateinit var feature: ReleaseFeatureGate

    /**
     * Changed only by transitTo or by restoring from the saved bundle in onCreate; onEvent reads
     * it to choose how each event is handled.
     */
    private var currentState: State = State.INITIAL
    /**
     * Requires the fragment arguments to carry a PostId under RECEIVE_KEY_POST_ID; without it the
     * !! throws on first access.
     */
    private val postId: PostId by lazy {
        requireArguments().getParcelable<PostId>(RECEIVE_KEY_POST_ID)!!
    }
    /**
     * Resolved once on first use and then cached, so the menu built on entry and the one rebuilt
     * on click see the same object; getOrThrow throws if the store holds a failure.
     */
    private val postItem: PostItem by lazy {
        postItemStoreFactory.create(postId).getValue().getOrThrow()
    }

    companion object {
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        private const val SAVE_KEY_STATE = "SAVE_KEY_STATE"
    }

    /**
     * Each state does its work in its ENTER branch: -ING states wait for a use-case result, -ED
     * states report it, and FINISHED removes the fragment.
     */
    enum class State {
        INITIAL,
        PERSON_FEED_FOLLOWING,
        PERSON_FEED_FOLLOWED,
        PERSON_FEED_UNFOLLOWING,
        PERSON_FEED_UNFOLLOWED,
        COMPANY_FEED_UNFOLLOWING,
        COMPANY_FEED_UNFOLLOWED,
        COMPANY_FEED_FOLLOWING,
        COMPANY_FEED_FOLLOWED,
        CONFIRM_SPAM_REPORT,
        SPAM_REPORTING,
        SPAM_REPORTED,
        FINISHED,
    }

    /**
     * ENTER is fired only by transitTo and by onCreate on a fresh start; OK and CANCEL come from
     * dialogs or use-case results, RESUMED and PAUSED from the lifecycle. No state handles PAUSED,
     * so it always falls into an else branch.
     */
    enum class Event {
        ENTER,
        PAUSED,
        RESUMED,
        PERSON_FEED_FOLLOW,
        PERSON_FEED_UNFOLLOW,
        COMPANY_FEED_FOLLOW,
        COMPANY_FEED_UNFOLLOW,
        SPAM_REPORT,
        OK,
        CANCEL,
    }

    /**
     * Pairs a menu label with the event fired when the entry at that position is clicked.
     */
    data class OptionMenuItem(val name: String, val selectedEvent: Event)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * A fresh start enters INITIAL to show the menu; after recreation only the state is
         * restored and ENTER is not fired again, so this code does not show any dialog a second
         * time.
         */
        if (savedInstanceState == null) {
            onEvent(Event.ENTER)
        } else {
            // The cast assumes the bundle holds a State written by onSaveInstanceState.
            currentState = savedInstanceState.getSerializable(SAVE_KEY_STATE) as State
        }
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isVisible: Boolean) {
        onEvent(
            when (currentState) {
                // which is the list position. For a PersonSourceItem that is not a PinnedItem and
                // whose publisher isn't followed, the list is [follow, cancel], so 0 maps to
                // PERSON_FEED_FOLLOW and 1 to CANCEL. The list is rebuilt here and must keep the
                // order shown on ENTER.
                State.INITIAL -> createMenuItems(postItem)[which].selectedEvent
                // In this confirm dialog, as in every other non-INITIAL state, only the positive
                // button counts as OK; any other button becomes CANCEL.
                State.CONFIRM_SPAM_REPORT -> if (which == DialogInterface.BUTTON_POSITIVE) Event.OK else Event.CANCEL
                else -> if (which == DialogInterface.BUTTON_POSITIVE) Event.OK else Event.CANCEL
            }
        )
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        // Dismissing any dialog becomes CANCEL, which leads to FINISHED in every state that
        // handles it.
        onEvent(Event.CANCEL)
    }

    override fun onResume() {
        super.onResume()

        // Subscribed on every resume and disposed in onPause, so results are only received while
        // the fragment is resumed.
        useCaseDispatcher.stateFlow()
            .filter {
                // Only events from the five use cases this fragment launches pass; they are
                // matched with equals against the injected instances.
                when (it.useCase) {
                    feedFollowUseCase,
                    feedUnfollowUseCase,
                    followCompanyUseCase,
                    unfollowCompanyUseCase,
                    spamReportUseCase -> true
                    else -> false
                }
            }
            .subscribe {
                // Success becomes OK and Error becomes CANCEL; any other event kind is ignored.
                when (it) {
                    is UseCaseEvent.Success<*> -> onEvent(Event.OK)
                    is UseCaseEvent.Error -> onEvent(Event.CANCEL)
                    else -> {
                        // Do nothing
                    }
                }
            }
            .autoDispose()
        // Fired after subscribing. In INITIAL it is ignored, but in any -ING state it moves
        // straight to the matching done state, just like OK, so an action started before a pause
        // is reported as finished on return.
        onEvent(Event.RESUMED)
    }

    override fun onPause() {
        super.onPause()
        // The subscription is dropped before PAUSED, so results arriving while paused are not
        // seen; the RESUMED handling covers that gap.
        dispose()
        onEvent(Event.PAUSED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Storing the enum as Serializable lets onCreate restore the machine's position.
        outState.putSerializable(SAVE_KEY_STATE, currentState)
    }

    /**
     * Builds the option list in display order: the follow entry if any, then the report entry if
     * any, then cancel, which is always last.
     */
    private fun createMenuItems(postItem: PostItem): List<OptionMenuItem> {
        // Person- and company-source posts get a follow entry, labelled by whether the publisher
        // is already followed; other items get none.
        val followItem: OptionMenuItem? = when (postItem) {
            is FeedItem.PersonSourceItem -> {
                // A followed publisher is offered unfollow, otherwise follow; the company branch
                // below uses the same labels with company events.
                if (postItem.publisher.publisher.isFeedFollowed) {
                    OptionMenuItem(
                        getString(R.string.common_action_unfollowing),
                        Event.PERSON_FEED_UNFOLLOW
                    )
                } else {
                    OptionMenuItem(
                        getString(R.string.common_action_to_follow),
                        Event.PERSON_FEED_FOLLOW
                    )
                }
            }
            is FeedItem.CompanySourceItem -> {
                feature.onStop()
                if (postItem.publisher.publisher.isFeedFollowed) {
                    OptionMenuItem(
                        getString(R.string.common_action_unfollowing),
                        Event.COMPANY_FEED_UNFOLLOW
                    )
                } else {
                    OptionMenuItem(
                        getString(R.string.common_action_to_follow),
                        Event.COMPANY_FEED_FOLLOW
                    )
                }
            }
            else -> null
        }
        // Only pinned items get the problem-report entry.
        val spamReportItem: OptionMenuItem? = when (postItem) {
            is FeedItem.PinnedItem -> OptionMenuItem(
                getString(R.string.feed_post_report_problem_action_sheet),
                Event.SPAM_REPORT
            )
            else -> null
        }
        val cancelMenuItem = OptionMenuItem(
            getString(R.string.common_action_cancel),
            Event.CANCEL
        )

        // listOfNotNull drops absent entries, so the list has one to three items and indices
        // shift; an item of none of these kinds shows only cancel, at index 0.
        return listOfNotNull(
            followItem,
            spamReportItem,
            cancelMenuItem
        )
    }

    /**
     * Each state handles only the events listed in its branch and ignores the rest. transitTo
     * calls back into this method, so a chain such as a -ED state's ENTER followed by FINISHED's
     * ENTER runs within a single call.
     */
    private fun onEvent(event: Event) {
        when (currentState) {
            State.INITIAL -> when (event) {
                Event.ENTER -> {
                    // Only the labels go to the dialog; onDialogClicked recovers the matching
                    // events by index.
                    val optionMenuItems = createMenuItems(postItem).map { it.name }.toTypedArray()
                    AlertDialogFragment.Builder().apply {
                        cancelable = true
                        items = optionMenuItems
                    }.build().let {
                        // Targeting this fragment routes the dialog's callbacks back to
                        // onDialogClicked and onDialogCancelled.
                        it.setTargetFragment(this, 0)
                        it.show(parentFragmentManager, "")
                    }
                }
                Event.PERSON_FEED_FOLLOW -> transitTo(State.PERSON_FEED_FOLLOWING)
                Event.PERSON_FEED_UNFOLLOW -> transitTo(State.PERSON_FEED_UNFOLLOWING)
                Event.COMPANY_FEED_FOLLOW -> transitTo(State.COMPANY_FEED_FOLLOWING)
                Event.COMPANY_FEED_UNFOLLOW -> transitTo(State.COMPANY_FEED_UNFOLLOWING)
                Event.SPAM_REPORT -> transitTo(State.CONFIRM_SPAM_REPORT)
                Event.CANCEL -> transitTo(State.FINISHED)
                else -> {
                    // Do nothing
                }
            }

            State.PERSON_FEED_FOLLOWING -> when (event) {
                Event.ENTER -> {
                    // The cast relies on this state being reached only from a PERSON_FEED_FOLLOW
                    // entry, which createMenuItems creates only for a PersonSourceItem.
                    val feedItem = postItem as FeedItem.PersonSourceItem
                    // Starts the follow; its completion returns through the onResume subscription
                    // as OK or CANCEL.
                    feedFollowUseCase.executeWithProgress(
                        feedItem.publisher.publisher.personId,
                        ProgressType.DELAYED
                    )
                }
                Event.CANCEL -> transitTo(State.FINISHED)
                Event.OK -> transitTo(State.PERSON_FEED_FOLLOWED)
                // Resuming while still in this state is treated as success, the same as OK.
                Event.RESUMED -> transitTo(State.PERSON_FEED_FOLLOWED)
                else -> {
                    // Do nothing
                }
            }

            State.PERSON_FEED_FOLLOWED -> when (event) {
                Event.ENTER -> {
                    val personItem = postItem as FeedItem.PersonSourceItem
                    val message = getString(
                        R.string.common_action_follow_person_toast,
                        personItem.publisher.publisher.name
                    )
                    requireContext()?.let {
                        showToast(it, message, 8, Handler(Looper.getMainLooper()))
                    }

                    // Moves on to FINISHED right away after the toast, so the toast is the only
                    // result shown before the fragment removes itself.
                    transitTo(State.FINISHED)
                }
                else -> {
                    // Do nothing
                }
            }

            State.PERSON_FEED_UNFOLLOWING -> when (event) {
                Event.ENTER -> {
                    val feedItem = postItem as FeedItem.PersonSourceItem
                    // Same flow as following, but with the unfollow use case; the result chooses
                    // between PERSON_FEED_UNFOLLOWED and FINISHED.
                    feedUnfollowUseCase.executeWithProgress(
                        feedItem.publisher.publisher.personId,
                        ProgressType.DELAYED
                    )
                }
                Event.CANCEL -> transitTo(State.FINISHED)
                Event.OK -> transitTo(State.PERSON_FEED_UNFOLLOWED)
                Event.RESUMED -> transitTo(State.PERSON_FEED_UNFOLLOWED)
                else -> {
                    // Do nothing
                }
            }

            State.PERSON_FEED_UNFOLLOWED -> when (event) {
                Event.ENTER -> {
                    val personSourceItem = postItem as FeedItem.PersonSourceItem
                    val message = getString(
                        R.string.common_action_follow_person_remove_toast,
                        personSourceItem.publisher.publisher.name
                    )
                    requireContext()?.let {
                        showToast(it, message, 8, Handler(Looper.getMainLooper()))
                    }

                    transitTo(State.FINISHED)
                }
                else -> {
                    // Do nothing
                }
            }

            State.COMPANY_FEED_FOLLOWING -> when (event) {
                Event.ENTER -> {
                    val feedItem = postItem as FeedItem.CompanySourceItem
                    // Unlike the person branches, this calls execute rather than
                    // executeWithProgress; the result still arrives through the onResume
                    // subscription as OK or CANCEL.
                    followCompanyUseCase.execute(feedItem.publisher.publisher.companyId, RecommendType.OTHERS)
                }
                Event.CANCEL -> transitTo(State.FINISHED)
                Event.OK -> transitTo(State.COMPANY_FEED_FOLLOWED)
                Event.RESUMED -> transitTo(State.COMPANY_FEED_FOLLOWED)
                else -> {
                    // Do nothing
                }
            }

            State.COMPANY_FEED_FOLLOWED -> when (event) {
                Event.ENTER -> {
                    val companySourceItem = postItem as FeedItem.CompanySourceItem
                    val message = getString(
                        R.string.common_action_follow_company_toast,
                        companySourceItem.publisher.publisher.name
                    )
                    requireContext()?.let {
                        showToast(it, message, 8, Handler(Looper.getMainLooper()))
                    }

                    transitTo(State.FINISHED)
                }
                else -> {
                    // Do nothing
                }
            }

            State.COMPANY_FEED_UNFOLLOWING -> when (event) {
                Event.ENTER -> {
                    val feedItem = postItem as FeedItem.CompanySourceItem
                    unfollowCompanyUseCase.execute(feedItem.publisher.publisher.companyId, RecommendType.OTHERS)
                }
                Event.CANCEL -> transitTo(State.FINISHED)
                Event.OK -> transitTo(State.COMPANY_FEED_UNFOLLOWED)
                Event.RESUMED -> transitTo(State.COMPANY_FEED_UNFOLLOWED)
                else -> {
                    // Do nothing
                }
            }

            State.COMPANY_FEED_UNFOLLOWED -> when (event) {
                Event.ENTER -> {
                    val personSourceItem = postItem as FeedItem.CompanySourceItem
                    val message = getString(
                        R.string.common_action_follow_company_remove_toast,
                        personSourceItem.publisher.publisher.name
                    )
                    requireContext()?.let {
                        showToast(it, message, 8, Handler(Looper.getMainLooper()))
                    }

                    transitTo(State.FINISHED)
                }
                else -> {
                    // Do nothing
                }
            }

            // ENTER shows a second dialog to confirm the report; its button comes back through
            // onDialogClicked as OK for positive, otherwise CANCEL.
            State.CONFIRM_SPAM_REPORT -> when (event) {
                Event.ENTER -> {
                    AlertDialogFragment.Builder().apply {
                        titleId = R.string.feed_post_report_problem_title_dialog
                        messageId = R.string.feed_post_report_problem_guide_dialog
                        positiveTextId = R.string.feed_post_report_problem_report_dialog
                        negativeTextId = R.string.common_action_cancel
                        cancelable = true
                    }.build().let {
                        it.setTargetFragment(this, 0)
                        it.show(parentFragmentManager, "")
                    }
                }
                Event.CANCEL -> transitTo(State.FINISHED)
                Event.OK -> transitTo(State.SPAM_REPORTING)
                else -> {
                    // Do nothing
                }
            }

            State.SPAM_REPORTING -> when (event) {
                Event.ENTER -> {
                    // Reports the post by its id; OK from the subscription leads to SPAM_REPORTED.
                    spamReportUseCase.executeWithProgress(
                        postId,
                        ProgressType.DELAYED
                    )
                }
                Event.CANCEL -> transitTo(State.FINISHED)
                Event.OK -> transitTo(State.SPAM_REPORTED)
                Event.RESUMED -> transitTo(State.SPAM_REPORTED)
                else -> {
                    // Do nothing
                }
            }

            State.SPAM_REPORTED -> when (event) {
                Event.ENTER -> {
                    // This notice sets only a positive button and no cancelable flag; either OK or
                    // CANCEL from it ends in FINISHED.
                    AlertDialogFragment.Builder().apply {
                        titleId = R.string.feed_post_report_problem_reported_title_dialog
                        messageId = R.string.feed_post_report_problem_reported_guide_dialog
                        positiveTextId = R.string.common_action_ok
                    }.build().let {
                        it.setTargetFragment(this, 0)
                        it.show(parentFragmentManager, "")
                    }
                }
                Event.CANCEL -> transitTo(State.FINISHED)
                Event.OK -> transitTo(State.FINISHED)
                else -> {
                    // Do nothing
                }
            }

            // Terminal state: ENTER removes this fragment from its parent manager, and any later
            // event is ignored.
            State.FINISHED -> when(event) {
                Event.ENTER -> {
                    parentFragmentManager.beginTransaction().remove(this).commit()
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Every state change goes through here so that the new state's ENTER branch runs at once;
     * currentState is set first so the nested onEvent dispatches on the new state.
     */
    private fun transitTo(state: State) {
        currentState = state
        onEvent(Event.ENTER)
    }
}
