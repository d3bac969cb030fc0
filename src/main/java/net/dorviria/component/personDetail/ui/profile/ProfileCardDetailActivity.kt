/*
 * Shows one person's profile card detail screen. It reads the person, card and notification origin
 * from the launching intent, starts the detail loads on first creation, and keeps the toolbar,
 * menu icon, dialogs and toasts in step with injected streams. The most important stream is the
 * shared use-case dispatcher, whose successes and errors decide toasts, dialogs and finishing.
 * Child binders and fragments call back through the listener interfaces the activity implements.
 * The backdrop state goes out to the saved-instance Bundle and comes back in through the backdrop
 * store. finish() may first open the main screen, depending on which notification opened this
 * screen.
 */
package net.dorviria.component.personDetail.ui.profile

import app.action2.ActionId
import app.actionlog.ActionLogger
import app.actionlog.NotificationKindLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.backdrop.BackdropStateSource
import app.background.SendSecurityLogUseCase
import callbacks.BackdropStateStore
import careeractions.CareerSummaryListener as ProfileCardCallbacks
import careeractions.CardImageListener as ProfileCardListener
import app.colleague.LinkRequestReceivedComment as LinkRequestComment
import app.colleague.LinkRequestCommentSource
import app.colleague.ProfileMenuFlow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.support.DaggerAppCompatActivity
import dialog.DialogHost
import dialog.FollowHolder
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.dispatch.PersonFavoriteUseCase
import ui.callback.FeedFollowUseCase
import ui.callback.FeedUnfollowUseCase
import airship.AutoDisposeHost as PersonDetailHost
import javax.inject.Inject
import app.backdrop.ui.BackdropBinder
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.personDetail.domain.person.ResendLinkRequestUseCase
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment
import net.dorviria.component.personDetail.ui.collabo.LorviRiaDialogFragment
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment
import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment
import net.dorviria.domain.backdrop.BackdropState
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.detail.ProfileCardDetailMenuItem
import net.dorviria.domain.tag.TagId
import notification.type.NotificationType
import core.option.Option
import app.person2.StringSource
import person.query.PersonCombinedQuery
import person.query.PersonSkillQuery
import person.query.PersonSyncQuery
import reactive.filterError
import reactive.filterSuccess
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo as autoDisposeWith
import app.listeners.PersonSkillHost
import app.tag.ui.TagItemBinder
import label.DetachLabelFromPersonUseCase as PersonSkillDeleteUseCase
import app.ui.MemoButtonBinder
import app.ui.MemoHeaderBinder
import app.ui3.UserItemRenderer
import app.userstatus.UserStatusRepository
import app.view.ReleaseFeatureGate
import app.view.applyActionBarDefaults
import app.view.setVisible as visible
import rxinterop.observe
import app.webview.value

@Suppress("UNUSED_PARAMETER")
class ProfileCardDetailActivity : DaggerAppCompatActivity(),
    AutoDisposable by AutoDisposeDelegate(),
    PersonDetailHost,
    TagItemBinder.TagActions,
    MemoButtonBinder.MemoActions,
    TakeMemoPhotoFragment.Listener,
    UserItemRenderer.TapListener,
    FollowHolder.FollowActions,
    DialogHost.DialogActions,
    ProfileCardCallbacks,
    ProfileCardListener
{
    // Logs a fixed action code, then swaps whatever fragment sits in android.R.id.content for a
    // TagDeleteFragment built from this screen's personId and the given tag; replace removes the
    // current fragment there rather than stacking on it.
    override fun deleteTagTagging(tagId: TagId) {
        actionLogger.logIntCode(999020051)
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                TagDeleteFragment.newInstance(personId, tagId)
            )
            .commit()
    }

    // These keys are shared between buildIntent, which writes the extras, and the lazy getters
    // below, which read them back; the backdrop key is used only for the saved-instance Bundle.
    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"

        private const val RECEIVE_KEY_CARD_ID = "RECEIVE_KEY_CARD_ID"

        private const val SAVE_KEY_BACKDROP_STATE = "SAVE_KEY_BACKDROP_STATE"

        private const val RECEIVE_KEY_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"

        private const val RECEIVE_KEY_FROM_SHARED_SEARCH_RESULT = "RECEIVE_KEY_FROM_SHARED_SEARCH_RESULT"

        private const val RECEIVE_KEY_NOTIFICATION_ACTION_ID = "RECEIVE_KEY_NOTIFICATION_ACTION_ID"

        /**
         * An action id is allowed only with EVENT_ABOUT_PERSON, where it must be non-null (the !!
         * throws otherwise); for every other kind require throws IllegalArgumentException unless
         * actionId is null. Example: the defaults (NONE, null) pass, while EXCHANGE with an action
         * id throws.
         */
        fun buildIntent(
            context: Context,
            personId: PersonId,
            cardId: CardId?,
            fromSharedSearchResult: Boolean,
            kind: NotificationType = NotificationType.NONE,
            actionId: ActionId? = null
        ): Intent {
            return Intent(context, ProfileCardDetailActivity::class.java).apply {
                putExtra(RECEIVE_KEY_PERSON_ID, personId)
                putExtra(RECEIVE_KEY_CARD_ID, cardId)
                putExtra(RECEIVE_KEY_NOTIFICATION_KIND, kind)
                putExtra(RECEIVE_KEY_FROM_SHARED_SEARCH_RESULT, fromSharedSearchResult)
                when (kind) {
                    NotificationType.EVENT_ABOUT_PERSON -> {
                        // Stores the action id's raw value, which srcNotificationActionId later
                        // casts back to Long.
                        putExtra(RECEIVE_KEY_NOTIFICATION_ACTION_ID, actionId!!.value)
                    }

                    else -> require(null == actionId)
                }
            }
        }
    }

    // Throws if the extra is absent, so every launch must carry a person id; buildIntent always
    // writes one.
    internal val personId: PersonId by lazy {
        intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID)!!
    }

    @get:JvmName("getCardId\$component_person_detail_eightRelease")
    internal val cardId by lazy {
        // May be null: buildIntent accepts a null card id and stores it as is.
        intent.getParcelableExtra<CardId>(RECEIVE_KEY_CARD_ID)
    }

    @get:JvmName("getFromSharedSearchResult\$component_person_detail_eightRelease")
    internal val fromSharedSearchResult by lazy {
        // Falls back to false when the intent lacks the flag.
        intent.getBooleanExtra(RECEIVE_KEY_FROM_SHARED_SEARCH_RESULT, false)
    }

    private val srcNotificationKind by lazy {
        // The cast needs the extra to be present; buildIntent always writes it, defaulting to
        // NONE.
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_KIND) as NotificationType
    }

    private val srcNotificationActionId by lazy {
        // Null for every launch except EVENT_ABOUT_PERSON, the only kind for which buildIntent
        // stores an action id.
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_ACTION_ID)?.let { ActionId(it as Long) }
    }

    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher
    @Inject
    lateinit var loadProfileCardDetailUseCase: PersonCombinedQuery
    @Inject
    lateinit var loadGalriLiaListUseCase: PersonSkillQuery
    @Inject
    lateinit var profileCardDetailAdapter: ProfileCardDetailAdapter
    @Inject
    lateinit var activityIntentResolver: NavigationIntents
    @Inject
    lateinit var updateRecentAccessUseCase: PersonSyncQuery
    @Inject
    lateinit var linkRequestReceivedCommentStore: LinkRequestCommentSource
    @Inject
    lateinit var backdropStateStore: BackdropStateSource
    @Inject
    lateinit var memoBackDropBinder: BackdropBinder
    @Inject
    lateinit var memoFloatingActionButtonBinder: MemoButtonBinder
    @Inject
    lateinit var saveBackdropStateUseCase: BackdropStateStore
    @Inject
    lateinit var feedFollowUseCase: FeedFollowUseCase
    @Inject
    lateinit var feedUnfollowUseCase: FeedUnfollowUseCase
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var notificationActionLogger: NotificationKindLogger
    @Inject
    lateinit var personDetailToolbarBinder: MemoHeaderBinder
    @Inject
    lateinit var feature: ReleaseFeatureGate
    @Inject
    lateinit var userStatusStore: UserStatusRepository
    @Inject
    lateinit var personNameStore: StringSource
    @Inject
    lateinit var profileCardDetailMenuItemsStore: ProfileMenuFlow
    @Inject
    lateinit var sendSecurityLogUseCase: SendSecurityLogUseCase

    // setContentView must run first, because the lazy bottomSheetBehavior and every findViewById
    // below depend on the inflated layout.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        // Each emitted name rebinds the header, and handleActionResult reads the latest value for
        // its follow toasts.
        personNameStore.observe()
            .subscribe(::bindToolbarTitle)
            .autoDispose()

        // Drives the action bar icon: an empty Option is ignored, while a present list shows or
        // hides the icon.
        profileCardDetailMenuItemsStore.observe()
            .autoDisposeWith(this)
            .subscribe(::updateMenuIcon)
            .autoDispose()

        // Each present comment opens the link-request dialog; empty Options are dropped in
        // showLinkRequestDialog.
        linkRequestReceivedCommentStore.observe()
            .autoDisposeWith(this)
            .subscribe(::showLinkRequestDialog)
            .autoDispose()

        useCaseDispatcher.stateFlow()
            .filter { it.useCase is ResendLinkRequestUseCase }
            .filterError()
            .toObservable()
            .autoDisposeWith(this)
            .subscribe(::showResendError)
            .autoDispose()

        // Reading bottomSheetBehavior here resolves it for the first time, from back_drop_content.
        memoBackDropBinder.bindBottomSheet(bottomSheetBehavior)
        addChild(memoBackDropBinder)

        supportActionBar.applyActionBarDefaults(true)

        // Logs the notification origin only on first creation, so recreating the activity, for
        // example on rotation, does not log it again.
        if (savedInstanceState == null && NotificationType.NONE != srcNotificationKind) {
            when (srcNotificationKind) {
                NotificationType.EVENT_ABOUT_PERSON -> {
                    // The !! holds because buildIntent required an action id for this kind.
                    actionLogger.logScreenView(srcNotificationActionId!!)
                }
                else -> {
                    notificationActionLogger.logNotificationKind(srcNotificationKind)
                }
            }
        }

        // Loads and the memo fragment start only on first creation; a recreated activity instead
        // pushes the saved backdrop state (HIDDEN if none was saved) back into the store.
        if (null == savedInstanceState) {
            PersonDetailMemoFragment.show(supportFragmentManager)

            feature.onDestroy()

            loadProfileCardDetailUseCase.executeWithProgress(personId, fromSharedSearchResult)
            updateRecentAccessUseCase.executeWithProgress(personId)
            loadGalriLiaListUseCase.executeWithProgress(personId)
        } else {
            saveBackdropStateUseCase.execute(savedInstanceState.getBackdropState())
        }

        findViewById<RecyclerView>(R.id.card_list).adapter = profileCardDetailAdapter
        addChild(profileCardDetailAdapter)
        // Logs once, then clears itself
        profileCardDetailAdapter.listener = object : ProfileCardDetailAdapter.ItemsListener {
            override fun onChanged() {
                // Fires on the adapter's first change only, because the listener removes itself on
                // the next line; it logs the person id under detail_person_id.
                actionLogger.logEventWithParams(ActionId(181000001), mapOf("detail_person_id" to personId.value))
                profileCardDetailAdapter.listener = null
            }
        }

        val memoButton: View = findViewById(R.id.memo_button)
        memoFloatingActionButtonBinder.bindCreateButton(memoButton)
        addChild(memoFloatingActionButtonBinder)

        // Every successful use case reaches handleActionResult, which acts only on the types it
        // matches and ignores the rest.
        useCaseDispatcher.stateFlow()
            .filterSuccess()
            .toObservable()
            .autoDisposeWith(this)
            .subscribe(::handleActionResult)
            .autoDispose()
    }

    // Saves the current backdrop state so onCreate can restore it after recreation.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.setBackdropState(backdropStateStore.value)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls dispose() from the AutoDisposable delegate after the platform teardown.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow goes through the overridden finish(), so notification-based routing
            // applies here too.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so whether back leaves the screen depends entirely
        // on handleBackPress.
        memoBackDropBinder.handleBackPress()
    }

    override fun showEditCareerSummary() {
        startActivity(activityIntentResolver.cytaTiaIntents.editCareerSummaryIntent)
    }

    override fun showMemoList() {
        // Opening the memo list means expanding the backdrop by writing EXPANDED to the state
        // store; onMemoAdded does the same.
        saveBackdropStateUseCase.execute(BackdropState.EXPANDED)
    }

    override fun showCardImage(frontDetailImage: CardImage, backDetailImage: CardImage) {
        startActivity(
            activityIntentResolver.profileIntents.cardImages(frontDetailImage, backDetailImage)
        )
    }

    override fun showPremiumDialog() {
        LorviRiaDialogFragment()
            .show(supportFragmentManager, "")
    }

    override fun showMutualAcquaintanceListDialog() {
        val dialog = MutualAcquaintanceListDialogFragment()
        val arguments = Bundle()
        // The dialog has to read the person id back under this same PERSON_ID key.
        arguments.putParcelable("PERSON_ID", personId)
        dialog.arguments = arguments
        dialog.show(supportFragmentManager, "")
    }

    // The personId parameter shadows the activity's own field and is another person's id; the tap
    // opens a new detail screen for them.
    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        startActivity(
            activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind)
        )
    }

    override fun startMemoCreate() {
        // Adds the fragment without a container; its Listener callback onMemoAdded then expands
        // the backdrop.
        supportFragmentManager.beginTransaction()
            .add(TakeMemoPhotoFragment(), "")
            .commit()
    }

    override fun onMemoAdded() {
        saveBackdropStateUseCase.execute(BackdropState.EXPANDED)
    }

    // Signed-out users get the unauthorized dialog. Otherwise the follow runs with delayed
    // progress, and its success toast comes from handleActionResult.
    override fun follow(personId: PersonId) {
        val loggedIn = userStatusStore.value.isAuthorized()
        when {
            !loggedIn -> {
                DialogShortcuts.showUnauthorized(supportFragmentManager, "")
            }
            loggedIn -> {
                feedFollowUseCase.executeWithProgress(personId, ProgressType.DELAYED)
            }
            else -> {}
        }
    }

    // Mirrors follow: signed-out users get the unauthorized dialog, and signed-in users run the
    // unfollow with delayed progress.
    override fun unFollow(personId: PersonId) {
        val loggedIn = userStatusStore.value.isAuthorized()
        when {
            !loggedIn -> {
                DialogShortcuts.showUnauthorized(supportFragmentManager, "")
            }
            loggedIn -> {
                feedUnfollowUseCase.executeWithProgress(personId, ProgressType.DELAYED)
            }
            else -> {}
        }
    }

    private fun Bundle.getBackdropState(): BackdropState {
        // Falls back to HIDDEN when the Bundle holds no saved state under the key.
        return getParcelable<BackdropState>(SAVE_KEY_BACKDROP_STATE) ?: BackdropState.HIDDEN
    }

    private fun bindToolbarTitle(title: String) {
        // The header binder gets the content root, so it can find the header views anywhere in the
        // layout.
        val v = findViewById<View>(android.R.id.content)
        personDetailToolbarBinder.bindHeader(v, title)
    }

    // Example: an emitted empty list hides the icon without touching its click listener; a list of
    // two items shows the icon, and a tap opens the menu with exactly those two.
    private fun updateMenuIcon(menuItems: Option<List<ProfileCardDetailMenuItem>>) {
        val items = menuItems.getOrNull() ?: return
        val menu = findViewById<ImageView>(R.id.action_bar_icon)
        menu.visible(items.isNotEmpty())
        if (items.isNotEmpty()) {
            menu.setOnClickListener { openMenuFragment(items, it) }
        }
    }

    private fun showLinkRequestDialog(comment: Option<LinkRequestComment>) {
        // Empty Options are skipped, so only a present comment opens the dialog.
        val value = comment.getOrNull() ?: return
        LinkRequestReceivedDialogFragment.show(supportFragmentManager, value.comment)
    }

    // Only ContinuousResendException is consumed: it shows a once-a-day OK dialog and sets handled
    // to true. Any other error passes through unchanged.
    private fun showResendError(error: UseCase.UseCaseEvent.Error) {
        (error.throwable as? ResendLinkRequestUseCase.ContinuousResendException)?.let {
            DialogShortcuts.showOkWithFragment(
                supportFragmentManager,
                null,
                R.string.common_connection_error_title,
                R.string.people_detail_change_card_request_alert_once_a_day,
                ""
            )
            error.handled = true
        }
    }

    private fun openMenuFragment(itemList: List<ProfileCardDetailMenuItem>, view: View) {
        val detailMenuFragment = ProfileCardDetailMenuFragment().apply {
            arguments = Bundle().apply {
                // The menu fragment reads its items from this RECEIVE_KEY_ITEMS array.
                putParcelableArray("RECEIVE_KEY_ITEMS", itemList.toTypedArray())
            }
        }
        detailMenuFragment.also { fragment ->
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // Added without a container, under an empty tag.
            fragmentTransaction.add(fragment, "").commit()
        }
    }

    // The Toasts are posted to the main looper, so they are built on the main thread whatever
    // thread the success event arrives on.
    private fun handleActionResult(event: UseCase.UseCaseEvent.Success<*>) {
        val action = event.useCase
        when (action) {
            is PersonFavoriteUseCase -> {
                // A successful favorite action sends a security log with a fixed action id and
                // this person, then closes the screen through the overridden finish().
                sendSecurityLogUseCase.execute(ActionId(165010070), personId)
                finish()
            }
            is PersonSkillHost,
            is PersonSkillDeleteUseCase -> {
                val text = getString(R.string.skill_tag_removed)
                Handler(Looper.getMainLooper()).post(
                    Runnable {
                        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
                    }
                )
            }

            is FeedFollowUseCase -> {
                // The toast uses the latest name in personNameStore at the time the success
                // arrives.
                val text = getString(R.string.common_action_follow_person_toast, personNameStore.value)
                Handler(Looper.getMainLooper())
                    .post(
                        Runnable {
                            Toast.makeText(this, text, Toast.LENGTH_LONG)
                                .show()
                        }
                    )
            }

            is FeedUnfollowUseCase -> {
                val text = getString(R.string.common_action_follow_person_remove_toast, personNameStore.value)
                Handler(Looper.getMainLooper())
                    .post(
                        Runnable {
                            Toast.makeText(this, text, Toast.LENGTH_LONG)
                                .show()
                        }
                    )
            }
        }
    }

    override fun finish() {
        // Example: a launch from EXCHANGE, or with NONE, just finishes. A launch from
        // EVENT_ABOUT_PERSON, which is not in the list, first starts the main screen on the
        // Contacts tab.
        if (NotificationType.NONE != srcNotificationKind) {
            when (srcNotificationKind) {
                NotificationType.LINK_REQUEST,
                NotificationType.EXCHANGE,
                NotificationType.LINKED_BY_MY_PAST_CARD,
                NotificationType.LINKED_BY_OTHERS_PAST_CARD,
                NotificationType.LINKED_BY_CONCURRENT_CARD,
                NotificationType.QUICK_SCAN_INVITATION_FEEDBACK -> {
                }
                else -> {
                    // Opened from other notifications: return to the contacts tab
                    val mainIntents = activityIntentResolver.companyIntents
                    feature.onPause()
                    startActivity(mainIntents.createMainIntent(MainActivityInitialViewKind.Contacts))
                }
            }
        }
        // Runs in every case, after any main-screen launch above.
        super.finish()
    }

    private val bottomSheetBehavior by lazy {
        // Lazy, so the lookup waits until after setContentView; its first use is the
        // bindBottomSheet call in onCreate.
        BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.back_drop_content))
    }

    private fun Bundle.setBackdropState(backdropState: BackdropState) {
        // Uses the same key that getBackdropState reads in onCreate.
        putParcelable(SAVE_KEY_BACKDROP_STATE, backdropState)
    }
}
