/*
 * Shows one event: a WebView loads the event's page, and a bottom-sheet backdrop holds the event
 * info, the participant grid, a company banner and an action-button area. The intent built by
 * createIntent carries the event id, view type, notification kind, notification action id and
 * inflow source, all read lazily. onCreate wires the views and subscribes to
 * eventDetailStore.updates, and onResume triggers loadEventDetailUseCase.execute. Each slice of
 * the Option-wrapped detail state (url, buttons, participants, info, backdrop, banner requirement)
 * has its own subscription, mostly behind distinctUntilChanged so only the changed part is
 * redrawn. Sheet drags and handle taps write the backdrop state through saveBackdropStateUseCase,
 * while a separate subscription moves the sheet to the backdropState held in the store.
 */
package net.dorviria.component.onair.ui

import app.action2.ActionId
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.factory.BackdropSheetCallback
import app.onair.EventDetailBackdropStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import app.view.ReleaseFeatureGate
import app.view.UiUtils
import app.view.ViewUtils
import dagger.android.support.DaggerAppCompatActivity
import app.deeplink.formatCommonDate1 as toDateFormatString
import app.deeplink.formatMessageTime as toHHmmFormatString
import display.DisplayUnits as DimenUtils
import app.event.EventCardBinder
import app.event.EventCardDependencies
import app.event.EventDetailDependencies
import app.event.EventEntryDependencies
import app.event.EventReminderButtonBinder
import app.requirement.company.ActionArea
import app.requirement.company.EventAction
import app.requirement.company.EventDetail
import app.requirement.company.EventDetailViewModel
import app.requirement.company.ParticipantScope
import javax.inject.Inject
import app.actionlog.ActionLogger
import app.actionlog.NotificationKindLogger
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment
import notification.type.NotificationType as FirebaseMessageKind
import net.dorviria.domain.main.MainActivityInitialViewKind
import app.feed.model.ActionLogSource as EventDetailSource
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import app.feed.model.EventReminderCancelChecker
import app.feed.model.PersonDetailNavigator
import core.option.None
import core.option.Some
import core.option.Option
import app.model4.ShareScope as PersonKind
import reactive.filterError
import reactive.observeEvents as states
import app.rx.dispatch.AutoDisposable as DisposableContainer
import app.rx.dispatch.AutoDisposeDelegate as DisposableContainerImpl
import disposal.bindTo
import app.rx.dispatch.filterSome
import net.dorviria.component.onair.ui.report.openUrl
import app.userstatus.UserStatusRepository
import app.webview.WebViewEventSource

/**
 * Besides being the screen, the activity serves as the dialog callback, the person navigator and
 * the entry and reminder action target for the binders below; the DisposableContainer interface is
 * delegated to a new DisposableContainerImpl per instance, on which autoDispose collects
 * subscriptions and dispose() clears them in onDestroy.
 */
class EventDetailActivity :
    DaggerAppCompatActivity(),
    AlertDialogFragment.DialogCallbacks,
    PersonDetailNavigator,
    DisposableContainer by DisposableContainerImpl(),
    EventEntryDependencies.EventEntryActions,
    EventReminderButtonBinder.ReminderActions {

    /**
     * Supplies the main, chat, card and event-detail intents used for navigation from this screen.
     */
    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    /**
     * Its current value decides, in showEventEntry, whether the entry dialog or the user-status
     * dialog is shown.
     */
    @Inject
    lateinit var userStatusStore: UserStatusRepository

    /**
     * Used only as the with-receiver of the WatchNow branch in bindButtonArea.
     */
    @Inject
    lateinit var watchNowEventDetailActionButtonBinder: EventEntryDependencies

    /**
     * Used only as the with-receiver of the LikeAndRemind branch in bindButtonArea.
     */
    @Inject
    lateinit var likeAndRemindEventDetailActionButtonBinder: EventDetailDependencies

    /**
     * Used only as the with-receiver of the EventApplication branch in bindButtonArea.
     */
    @Inject
    lateinit var eventApplicationActionButtonBinder: EventCardDependencies

    /**
     * Fills the company banner with the current requirement, or with null when there is none.
     */
    @Inject
    lateinit var fenraBexBannerBinder: EventCardBinder

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Source of every state this screen renders: updates is observed as a stream of Options, and
     * state is read directly in click handlers, where getOrNull returns null before the first
     * load.
     */
    @Inject
    lateinit var eventDetailStore: EventDetailViewModel

    /**
     * This injected callback is not registered in onCreate, which adds its own BottomSheetCallback
     * instead.
     */
    @Inject
    lateinit var eventDetailBottomSheetCallback: BackdropSheetCallback

    /**
     * Every backdrop state change, from the sheet itself or from the handle, is written through
     * this store.
     */
    @Inject
    lateinit var saveBackdropStateUseCase: EventDetailBackdropStore

    @Inject
    lateinit var notificationActionLogger: NotificationKindLogger

    /**
     * Receives the full participants list and backs the grid inside allInfoView.
     */
    @Inject
    lateinit var eventDetailAdapter: EventDetailAdapter

    /**
     * Receives only the first three participants and backs the collapsed grid in partInfoView.
     */
    @Inject
    lateinit var limitedEventDetailAdapter: EventDetailAdapter

    @Inject
    lateinit var feature: ReleaseFeatureGate

    @Inject
    lateinit var loadEventDetailUseCase: LoadEventDetailUseCase

    /**
     * Read from the intent on first access; the !! throws if the extra is missing, so the activity
     * must be started with an intent from createIntent.
     */
    @get:JvmName("getEventId\$component_onair_eightRelease")
    internal val eventId by lazy { intent.getParcelableExtra<EventId>(EXTRA_KEY_EVENT_ID)!! }

    @get:JvmName("getViewType\$component_onair_eightRelease")
    internal val viewType by lazy { intent.getParcelableExtra<EventDetailViewType>(EXTRA_KEY_VIEW_TYPE)!! }

    /**
     * ShowParticipants opens with the backdrop EXPANDED, and every other view type opens with it
     * COLLAPSED.
     */
    @get:JvmName("getInitialBackdropState\$component_onair_eightRelease")
    internal val initialBackdropState by lazy {
        if (viewType == EventDetailViewType.ShowParticipants) {
            EventDetailBackdropState.EXPANDED
        } else {
            EventDetailBackdropState.COLLAPSED
        }
    }

    /**
     * Full view: header, participant title and the whole participant grid, shown when the scope is
     * ALL.
     */
    private val allInfoView by lazy { findViewById<View>(R.id.event_detail_all_info) }
    /**
     * This view is itself the limited RecyclerView; View.findViewById matches the view it is
     * called on first, so the later lookups of R.id.limit_3_list under it return this same view.
     */
    private val partInfoView by lazy { findViewById<View>(R.id.limit_3_list) }

    /**
     * Title shown above the limited grid; its visibility is set both by bindInfoViewState and by
     * the participant-title subscription in bind.
     */
    private val fixedParticipantTitle by lazy { findViewById<TextView>(R.id.participant_title_fixed) }

    /**
     * The cast is non-null, so an intent without this extra fails on first access; createIntent
     * always puts a kind, NONE by default.
     */
    private val notificationKind by lazy {
        intent.getSerializableExtra(EXTRA_KEY_NOTIFICATION_KIND) as FirebaseMessageKind
    }

    /**
     * The id travels as a raw Long and is wrapped back into an ActionId here, or stays null when
     * createIntent got none.
     */
    private val notificationActionId by lazy {
        (intent.getSerializableExtra(EXTRA_KEY_NOTIFICATION_ACTION_ID) as Long?)?.let { ActionId(it) }
    }

    /**
     * Supplies the source string for the first detail log; createIntent defaults it to
     * NullActionLogSource.
     */
    private val inflow: EventDetailSource by lazy {
        intent.getSerializableExtra(EXTRA_KEY_EVENT_DETAIL_INFLOW) as EventDetailSource
    }
    /**
     * One client instance is set on the WebView, and its event stream feeds both the action-bar
     * title and the back and forward button states.
     */
    private val webViewClient = WebViewEventSource()

    /**
     * True until the first loaded state's dialog has been handled; it is saved in
     * onSaveInstanceState and restored in onCreate, so a recreated activity does not show that
     * dialog again.
     */
    private var enableDisplayDialog: Boolean = true

    /**
     * Both the home button and the not-found dialog end here; when the screen was opened from a
     * notification (kind other than NONE), the main screen is started with the Career initial view
     * before finishing, while the default NONE kind just finishes.
     */
    override fun finish() {
        if (notificationKind != FirebaseMessageKind.NONE) {
            startActivity(
                activityIntentResolver.companyIntents.createMainIntent(MainActivityInitialViewKind.Career())
            )
        }
        super.finish()
    }

    /**
     * Order matters here: views and the WebView are set up first, then the subscriptions in bind
     * and below, and loading only starts in onResume, so the first loaded state already has
     * subscribers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_event_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.applyActionBar(supportActionBar, true)

        val webView = findViewById<WebView>(R.id.web_view)
        // DOM storage and JavaScript are both turned on so the event page can run its scripts in
        // the WebView.
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.setWebViewClient(webViewClient)

        // A null bundle means first creation, so the screen and notification logs are sent once
        // and not again after a configuration change; otherwise only the dialog flag is restored.
        if (savedInstanceState == null) {
            sendActionLogs()
            if (notificationActionId != null) {
                actionLogger.logAction(notificationActionId!!)
            }
        } else {
            enableDisplayDialog = savedInstanceState.getBoolean(KEY_ENABLE_DISPLAY_DIALOG)
        }

        // Both lists use a three-column grid; the full list gives each item a 20dp top gap, while
        // the limited list uses none.
        configRecyclerView(
            allInfoView.findViewById(R.id.list),
            eventDetailAdapter,
            20
        )
        configRecyclerView(
            partInfoView.findViewById(R.id.limit_3_list),
            limitedEventDetailAdapter,
            0
        )
        // Moves the header up by the list's scroll offset so it scrolls with the list it overlays;
        // at an offset of 120 px the header's y becomes -120.
        allInfoView.findViewById<RecyclerView>(R.id.list).setOnScrollChangeListener { _, _, _, _, _ ->
            allInfoView.findViewById<RecyclerView>(R.id.list).computeVerticalScrollOffset().also { offset ->
                allInfoView.findViewById<View>(R.id.event_info_area).y = -offset.toFloat()
            }
        }

        // The sheet's settled states, dragged by hand too, are saved, so the handle toggles from them.
        BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.back_drop_content))
            .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Only settled states are mapped; dragging, settling and any other state map to
                // null and are not saved.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> EventDetailBackdropState.EXPANDED
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> EventDetailBackdropState.HALF_EXPANDED
                        BottomSheetBehavior.STATE_COLLAPSED -> EventDetailBackdropState.COLLAPSED
                        else -> null
                    }?.let { saveBackdropStateUseCase.execute(it) }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        // Subscribes to the state slices before any load is triggered.
        bind()

        // Both buttons step through the WebView history; whether each is enabled is kept up to
        // date in bind.
        findViewById<View>(R.id.back_button).setOnClickListener { webView.goBack() }
        findViewById<View>(R.id.forward_button).setOnClickListener { webView.goForward() }
        findViewById<View>(R.id.export_button).setOnClickListener {
            // The menu items come from a string array whose positions must match the
            // DIALOG_ITEM_INDEX constants; the choice returns through onDialogClicked under
            // DIALOG_KEY_SHARE_URL.
            val builder = AlertDialogFragment.Builder()
            builder.itemsId = R.array.share_event_url_menu_items
            builder.build().show(supportFragmentManager, DIALOG_KEY_SHARE_URL)
        }
        findViewById<View>(R.id.banner).setOnClickListener {
            // Does nothing until a state with a requirement and a company id exists; otherwise it
            // opens the company detail and logs the tap with the event id, the fixed source
            // "event" and the company id.
            eventDetailStore.state.getOrNull()?.requirement?.companyId?.let { companyId ->
                startActivity(
                    activityIntentResolver.chatIntents
                        .createCompanyDetailIntent(companyId)
                )
                actionLogger.logEventWithParams(
                    ActionId(5003000107L),
                    mapOf(
                        "event_id" to eventId.value.toString(),
                        "source" to "event",
                        "company_id" to companyId.value
                    )
                )
            }
        }
        // The dialog of the first loaded state is shown only once
        eventDetailStore.updates.filterSome()
            .map { it.showDialog }
            .firstOrError()
            .toObservable()
            .bindTo(this)
            .filter { enableDisplayDialog }
            .subscribe { dialog ->
                when (dialog) {
                    is EventDetail.DialogState.EventEnded -> {
                        // An EventEnded dialog with no tag name shows nothing; otherwise the tag
                        // name is handed to the fragment under "RECEIVE_KEY_TAG_NAME".
                        dialog.createdTagName?.let { tagName ->
                            val fragment = EventEndedDialogFragment()
                            val bundle = Bundle()
                            bundle.putString("RECEIVE_KEY_TAG_NAME", tagName)
                            fragment.arguments = bundle
                            fragment.show(supportFragmentManager, "")
                        }
                    }
                    // Goes through the same authorization check as the entry action.
                    EventDetail.DialogState.DialogOpened -> showEventEntry()
                    EventDetail.DialogState.DialogClosed -> Unit
                }
                // Cleared for every dialog kind, DialogClosed included, so only the first loaded
                // state can ever show a dialog.
                enableDisplayDialog = false
            }
            .autoDispose()
        // The handle expands a half-expanded or collapsed sheet and half-expands an expanded one;
        // with no state yet, or a settling state, it does nothing.
        findViewById<ImageView>(R.id.bar).setOnClickListener {
            when (eventDetailStore.state.getOrNull()?.backdropState) {
                EventDetailBackdropState.EXPANDED ->
                    saveBackdropStateUseCase.execute(EventDetailBackdropState.HALF_EXPANDED)
                EventDetailBackdropState.HALF_EXPANDED, EventDetailBackdropState.COLLAPSED ->
                    saveBackdropStateUseCase.execute(EventDetailBackdropState.EXPANDED)
                else -> Unit
            }
        }
        // Only EventNotFound failures are acted on here; any other failure passes through with its
        // handled flag untouched.
        loadEventDetailUseCase.states().filterError()
            .toObservable()
            .bindTo(this)
            .subscribe { failure ->
                if (failure.throwable is LoadEventDetailUseCase.EventNotFound) {
                    // The OK button of this dialog arrives in onDialogClicked under
                    // DIALOG_EVENT_NOT_FOUND and finishes the screen.
                    DialogShortcuts.showOkWithFragment(
                        supportFragmentManager,
                        null,
                        0,
                        R.string.on_air_event_detail_event_not_found,
                        DIALOG_EVENT_NOT_FOUND
                    )
                    failure.handled = true
                }
            }
            .autoDispose()
    }

    override fun onResume() {
        super.onResume()
        // Loads again on every resume, so the detail is refreshed whenever the user comes back to
        // this screen.
        loadEventDetailUseCase.execute(eventId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through the overridden finish, so notification-opened screens still
        // start the main screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The screen log goes out at once with the event id; the detail log waits for the first
     * non-empty state so it can report sponsored as 1 or 0 along with the inflow source.
     */
    private fun sendActionLogs() {
        actionLogger.logScreenWithParams(ActionId(990001000), mapOf("event_id" to eventId.value))
        eventDetailStore.updates.filterSome().firstOrError().subscribe { detail ->
            val sponsored = if (detail.eventInfo.isSponsored) 1 else 0
            // Any entry whose value is null is dropped before the rest are passed on as non-null
            // values.
            actionLogger.logEventWithParams(
                ActionId(5003000004L),
                mapOf(
                    "event_id" to eventId.value.toString(),
                    "source" to inflow.actionLogSourceString,
                    "sponsored" to sponsored
                ).filterValues { it != null }.mapValues { it.value!! }
            )
        }.autoDispose()
    }

    private fun bind() {
        // The URL is loaded only when it changes, so state updates that leave it the same do not
        // reload the page.
        eventDetailStore.updates.filterSome()
            .map { it.url }
            .distinctUntilChanged()
            .subscribe {
                findViewById<WebView>(R.id.web_view).loadUrl(it)
                invalidateOptionsMenu()
            }
            .autoDispose()
        // Each finished page load copies the WebView's page title into the action bar.
        webViewClient.observeEvents()
            .filter { it is WebViewEventSource.WebViewEvent.PageFinishedEvent }
            .map { it.webView.title }
            .subscribe {
                supportActionBar?.setDisplayShowTitleEnabled(true)
                supportActionBar?.title = it
            }
            .autoDispose()
        // Rebuilds the whole button area only when the action area value changes.
        eventDetailStore.updates.filterSome()
            .map { it.buttonArea }
            .distinctUntilChanged()
            .subscribe { bindButtonArea(it) }
            .autoDispose()
        eventDetailStore.updates.filterSome()
            .map { it.infoViewState }
            .distinctUntilChanged()
            .subscribe { bindInfoViewState(it) }
            .autoDispose()
        // The limited grid gets take(3), which passes shorter lists through whole; the peek height
        // is recomputed after each change because the limited grid's height can change with it.
        eventDetailStore.updates.filterSome()
            .map { it.participants }
            .distinctUntilChanged()
            .subscribe {
                eventDetailAdapter.submitList(it)
                limitedEventDetailAdapter.submitList(it.take(3))
                configBackdrop()
            }
            .autoDispose()
        eventDetailStore.updates.filterSome()
            .map { it.eventInfo }
            .distinctUntilChanged()
            .subscribe { bindEventInfo(it) }
            .autoDispose()
        // Unlike the other slices this one has no distinctUntilChanged and runs on every update,
        // because it combines the info scope with the title.
        eventDetailStore.updates.filterSome()
            .map { it.infoViewState to it.participantTitle }
            .subscribe { (infoViewState, participantsTitle) ->
                val participantTitle = allInfoView.findViewById<TextView>(R.id.participant_title)
                when (participantsTitle) {
                    is Some -> {
                        // The fixed title shows only in PART scope with a non-empty title; the
                        // in-list title shows whenever the title is non-empty, and None hides
                        // both.
                        ViewUtils.setVisibleOrGone(
                            fixedParticipantTitle,
                            infoViewState == ParticipantScope.PART && !participantsTitle.value.isEmpty()
                        )
                        ViewUtils.setVisibleOrGone(participantTitle, !participantsTitle.value.isEmpty())
                        fixedParticipantTitle.text = participantsTitle.value.toText(this)
                        participantTitle.text = participantsTitle.value.toText(this)
                    }
                    None -> {
                        fixedParticipantTitle.visibility = View.GONE
                        participantTitle.visibility = View.GONE
                    }
                }
            }
            .autoDispose()
        // Moves the sheet to the stored settled state; the three SETTLING states leave the sheet
        // as it is.
        eventDetailStore.updates.filterSome()
            .map { it.backdropState }
            .distinctUntilChanged()
            .subscribe { state ->
                val behavior = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.back_drop_content))
                when (state) {
                    EventDetailBackdropState.EXPANDED -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    EventDetailBackdropState.HALF_EXPANDED -> behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    EventDetailBackdropState.COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    EventDetailBackdropState.SETTLING_EXPANDED,
                    EventDetailBackdropState.SETTLING_COLLAPSED,
                    EventDetailBackdropState.SETTLING_HALF_EXPANDED -> Unit
                }
            }
            .autoDispose()
        // startWithItem evaluates the current WebView once up front, so both buttons have a
        // correct state before any history update arrives.
        webViewClient.observeEvents()
            .filter { it is WebViewEventSource.WebViewEvent.UpdateVisitedHistoryEvent }
            .map { it.webView }
            .startWithItem(findViewById(R.id.web_view))
            .subscribe { webView ->
                findViewById<View>(R.id.back_button).isEnabled = webView.canGoBack()
                findViewById<View>(R.id.forward_button).isEnabled = webView.canGoForward()
            }
            .autoDispose()
        // Uses updates without filterSome, so an empty state maps to None and the banner is bound
        // with null; distinctUntilChanged on the Option rebinds only when the requirement changes.
        eventDetailStore.updates
            .map { Option.of(it.getOrNull()?.requirement) }
            .distinctUntilChanged()
            .subscribe {
                val banner = findViewById<View>(R.id.banner)
                fenraBexBannerBinder.bind(
                    banner,
                    banner.findViewById(R.id.company_icon),
                    banner.findViewById(R.id.headline),
                    banner.findViewById(R.id.description),
                    it.getOrNull()
                )
            }
            .autoDispose()
    }

    /**
     * Clears the area and inflates one of four layouts; the same slot can move between watch,
     * like-and-remind, application and ended layouts as the state changes.
     */
    private fun bindButtonArea(actionArea: ActionArea) {
        val buttonArea = findViewById<FrameLayout>(R.id.button_area)
        buttonArea.removeAllViews()
        when (actionArea) {
            is ActionArea.ActionAndShare -> {
                val actionButton = actionArea.actionButton
                when (actionButton) {
                    is EventAction.WatchNow -> {
                        // watchNow, like and switchLike are resolved in the scope of this
                        // with-receiver.
                        with(watchNowEventDetailActionButtonBinder) {
                            UiUtils.inflateView(buttonArea, R.layout.event_detail_action_button_area_watch_now, true)
                            buttonArea.parent.requestLayout()
                            buttonArea.findViewById<View>(R.id.watch_now_button).setOnClickListener { watchNow() }
                            // A liked button gets a 1dp stroke, the "on" icon, blue tint and a
                            // light blue background, and a tap calls switchLike; an unliked one
                            // has no stroke, a gray icon and background, and a tap calls like.
                            if (actionButton.liked) {
                                buttonArea.findViewById<MaterialButton>(R.id.like_button).let {
                                    it.strokeWidth = DimenUtils.dpToPx(it.context, 1)
                                    it.setStrokeColorResource(R.color.eight_blue)
                                    it.setIconResource(R.drawable.icon_good_on)
                                    it.setIconTintResource(R.color.eight_blue)
                                    it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.light_eight_blue))
                                    it.setOnClickListener { switchLike(actionButton) }
                                }
                            } else {
                                buttonArea.findViewById<MaterialButton>(R.id.like_button).let {
                                    it.strokeWidth = 0
                                    it.setIconResource(R.drawable.icon_good)
                                    it.setIconTintResource(R.color.very_dark_gray)
                                    it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.pale_gray))
                                    it.setOnClickListener { like(actionButton) }
                                }
                            }
                        }
                    }
                    is EventAction.LikeAndRemind -> {
                        // Same like styling as the WatchNow branch, plus the button text and text
                        // color also switch between the liked and like strings.
                        with(likeAndRemindEventDetailActionButtonBinder) {
                            UiUtils.inflateView(buttonArea, R.layout.event_detail_action_button_area_like_and_remind, true)
                            val remindButton = buttonArea.findViewById<MaterialButton>(R.id.remind_button)
                            // The remind button's look and behavior come from remindBinder, given
                            // the reminder flag, the event id and the cancel checker.
                            remindBinder.bind(
                                remindButton,
                                actionButton.willRemind,
                                actionButton.eventId,
                                actionButton.remindCancelChecker
                            )
                            if (actionButton.liked) {
                                buttonArea.findViewById<MaterialButton>(R.id.like_button).let {
                                    it.strokeWidth = DimenUtils.dpToPx(it.context, 1)
                                    it.setStrokeColorResource(R.color.eight_blue)
                                    it.setIconResource(R.drawable.icon_good_on)
                                    it.setIconTintResource(R.color.eight_blue)
                                    it.setTextColor(ContextCompat.getColor(it.context, R.color.eight_blue))
                                    it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.light_eight_blue))
                                    it.setText(R.string.on_air_event_detail_liked)
                                    it.setOnClickListener { switchLike(actionButton) }
                                }
                            } else {
                                buttonArea.findViewById<MaterialButton>(R.id.like_button).let {
                                    it.strokeWidth = 0
                                    it.setIconResource(R.drawable.icon_good)
                                    it.setIconTintResource(R.color.very_dark_gray)
                                    it.setText(R.string.on_air_event_detail_like)
                                    it.setTextColor(ContextCompat.getColor(it.context, R.color.very_dark_gray))
                                    it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.pale_gray))
                                    it.setOnClickListener { like(actionButton) }
                                }
                            }
                        }
                    }
                    is EventAction.EventApplication -> {
                        // Pairs the shared remind button binding with an apply button that calls
                        // applyToEvent.
                        with(eventApplicationActionButtonBinder) {
                            UiUtils.inflateView(buttonArea, R.layout.event_detail_action_button_area_event_application, true)
                            val remindButton = buttonArea.findViewById<MaterialButton>(R.id.remind_button)
                            val applyButton = buttonArea.findViewById<MaterialButton>(R.id.apply_button)
                            remindBinder.bind(
                                remindButton,
                                actionButton.willRemind,
                                actionButton.eventId,
                                actionButton.remindCancelChecker
                            )
                            applyButton.setOnClickListener { applyToEvent(actionButton) }
                        }
                    }
                }
            }
            // Ended events get a layout with no listeners attached.
            ActionArea.EmptyActionArea -> {
                UiUtils.inflateView(buttonArea, R.layout.event_detail_action_button_area_event_end, true)
            }
        }
    }

    /**
     * Uses a three-column grid whose decoration gives every column the same 20dp of horizontal
     * spacing: first column 2dp left and 18dp right, last 18dp and 2dp, middle 10dp and 10dp.
     */
    private fun configRecyclerView(recyclerView: RecyclerView, eventDetailAdapter: EventDetailAdapter, marginTop: Int) {
        recyclerView.adapter = eventDetailAdapter
        recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Without grid layout params or a grid manager, the defaults (index 0, size 1,
                    // count 1) make every item count as first.
                    val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
                    val layoutManager = parent.layoutManager as? GridLayoutManager
                    val spanIndex = layoutParams?.spanIndex ?: 0
                    val spanSize = layoutParams?.spanSize ?: 1
                    val spanCount = layoutManager?.spanCount ?: 1
                    // With three columns and span size 1, index 0 is first, index 2 is last since
                    // 2 + 1 == 3, and index 1 is middle; a full-width item at index 0 matches the
                    // first case, which wins.
                    val isFirstItem = spanIndex == 0
                    val isLastItem = spanIndex + spanSize == spanCount
                    val context = this@EventDetailActivity
                    when {
                        isFirstItem -> {
                            outRect.set(
                                DimenUtils.dpToPx(context, 2),
                                DimenUtils.dpToPx(context, marginTop),
                                DimenUtils.dpToPx(context, 18),
                                DimenUtils.dpToPx(context, 0)
                            )
                        }
                        isLastItem -> {
                            outRect.set(
                                DimenUtils.dpToPx(context, 18),
                                DimenUtils.dpToPx(context, marginTop),
                                DimenUtils.dpToPx(context, 2),
                                DimenUtils.dpToPx(context, 0)
                            )
                        }
                        else -> {
                            outRect.set(
                                DimenUtils.dpToPx(context, 10),
                                DimenUtils.dpToPx(context, marginTop),
                                DimenUtils.dpToPx(context, 10),
                                DimenUtils.dpToPx(context, 0)
                            )
                        }
                    }
                }
            }
        )
        recyclerView.layoutManager = GridLayoutManager(this, 3)
    }

    /**
     * Gives the WebView a bottom margin; the cast assumes the WebView sits in a ConstraintLayout,
     * and reassigning the params is what makes the change take effect.
     */
    private fun configWebViewBottomMargin(bottomMargin: Int) {
        val webView = findViewById<WebView>(R.id.web_view)
        val params = webView.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = bottomMargin
        webView.layoutParams = params
    }

    /**
     * The date line combines the start date, the start time and the end time into one formatted
     * string.
     */
    private fun bindEventInfo(it: EventDetail.EventInfo) {
        allInfoView.findViewById<TextView>(R.id.date).text = getString(
            R.string.on_air_event_detail_date,
            it.startAt.toDateFormatString(this),
            it.startAt.toHHmmFormatString(this),
            it.endAt.toHHmmFormatString(this)
        )
        allInfoView.findViewById<TextView>(R.id.title).text = it.title
        allInfoView.findViewById<TextView>(R.id.description).text = it.description
        // Only presence matters for these two Options: Some shows a fixed string resource and None
        // hides the view, and the wrapped values are never read.
        when (it.hiddenParticipantsMessage) {
            is Some -> {
                allInfoView.findViewById<TextView>(R.id.hidden_participants_message).visibility = View.VISIBLE
                allInfoView.findViewById<TextView>(R.id.hidden_participants_message).setText(R.string.on_air_event_detail_hidden_participants_message)
            }
            None -> {
                allInfoView.findViewById<TextView>(R.id.hidden_participants_message).visibility = View.GONE
            }
        }
        when (it.participatedEightUsersTitle) {
            is Some -> {
                allInfoView.findViewById<TextView>(R.id.participated_eight_users_title).visibility = View.VISIBLE
                allInfoView.findViewById<TextView>(R.id.participated_eight_users_title).setText(R.string.on_air_event_detail_participated_eight_users_title)
            }
            None -> {
                allInfoView.findViewById<TextView>(R.id.participated_eight_users_title).visibility = View.GONE
            }
        }

        // Keeps the list below the event info header once its height is known
        ViewUtils.afterLayout(allInfoView.findViewById<View>(R.id.event_info_area)) { view ->
            allInfoView.findViewById<RecyclerView>(R.id.list).let {
                // Top padding equal to the header height keeps the first participants below the
                // overlaid header; a header 300 px tall gives 300 px of padding.
                it.setPadding(0, view.height, 0, 0)
                // Scrolls the list back up by the header height, which returns a list scrolled
                // less than that to its top.
                it.scrollBy(0, -view.height)
            }
        }
    }

    /**
     * The transition must begin before the visibility changes below so that they fade over 300 ms
     * instead of switching at once.
     */
    private fun bindInfoViewState(e: ParticipantScope) {
        val fade = TransitionSet().addTransition(
            Fade(Fade.IN).apply {
                setDuration(300)
            }
        ).addTransition(
            Fade(Fade.OUT).apply {
                setDuration(300)
            }
        )

        TransitionManager.beginDelayedTransition(findViewById(R.id.detail_area), fade)

        // PART shows the limited grid and its fixed title; ALL shows the full view and removes the
        // fixed title; the hidden grid is made INVISIBLE rather than GONE, so it keeps its layout
        // space.
        when (e) {
            ParticipantScope.PART -> {
                fixedParticipantTitle.visibility = View.VISIBLE
                allInfoView.visibility = View.INVISIBLE
                partInfoView.visibility = View.VISIBLE
            }
            ParticipantScope.ALL -> {
                fixedParticipantTitle.visibility = View.GONE
                allInfoView.visibility = View.VISIBLE
                partInfoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Sizes the collapsed sheet to fit the limited grid exactly and reserves the same space under
     * the WebView, so the page is not covered by the collapsed sheet.
     */
    private fun configBackdrop() {
        val limit3List = partInfoView.findViewById<RecyclerView>(R.id.limit_3_list)
        // The limited grid is disabled here, while the full grid in allInfoView is left enabled.
        limit3List.isEnabled = false

        val backdrop = findViewById<ConstraintLayout>(R.id.back_drop_content)
        val behavior = BottomSheetBehavior.from(backdrop)

        ViewUtils.afterLayout(limit3List) {
            // Runs after layout so the bottom edge is known; a grid ending at 480 px gives a 480
            // px peek height and a 480 px WebView margin.
            behavior.peekHeight = limit3List.bottom
            configWebViewBottomMargin(behavior.peekHeight)
        }
    }

    /**
     * Reached from the first-state dialog and as the entry action; unauthorized users get the
     * user-status dialog, and authorized ones get the entry dialog with the event id under
     * "KEY_EVENT_ID".
     */
    override fun showEventEntry() {
        if (userStatusStore.value.isAuthorized()) {
            val fragment = EventEntryDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_EVENT_ID", eventId)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "")
        } else {
            DialogShortcuts.showUserStatusRequiredDialog(supportFragmentManager, "")
        }
    }

    /**
     * CANCELABLE shows nothing; each not-cancelable reason shows an OK dialog with its own
     * message.
     */
    override fun showRemoveRemindProhibitedDialog(result: EventReminderCancelChecker.CancelState) {
        when (result) {
            EventReminderCancelChecker.CancelState.CANCELABLE -> Unit
            EventReminderCancelChecker.CancelState.NOT_CANCELABLE_FOR_OWNER_OR_SPEAKER ->
                DialogShortcuts.showOk(
                    supportFragmentManager,
                    R.string.on_air_event_unregister_error_owner_or_speaker,
                    ""
                )
            EventReminderCancelChecker.CancelState.NOT_CANCELABLE_EVENT_STARTED ->
                DialogShortcuts.showOk(
                    supportFragmentManager,
                    R.string.on_air_event_unregister_error_participating,
                    ""
                )
        }
    }

    /**
     * Logs the tap first, then opens the person detail for the given id and kind.
     */
    override fun openPersonDetail(personId: PersonId, personKind: PersonKind) {
        actionLogger.logIntCode(990001001)
        startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every subscription registered with autoDispose on this activity.
        dispose()
    }

    override fun onDialogCancelled(dialogKey: String?, data: Bundle?) {
    }

    /**
     * Share-menu choices are matched by item index; the feed and external options act only when
     * the current state has the needed eventId or shareUrl.
     */
    override fun onDialogClicked(dialogKey: String?, data: Bundle?, itemIndex: Int, isPositive: Boolean) {
        when (dialogKey) {
            DIALOG_KEY_SHARE_URL -> {
                when (itemIndex) {
                    DIALOG_ITEM_INDEX_SHARE_ON_FEED -> {
                        actionLogger.logIntCode(990001005)
                        eventDetailStore.state.getOrNull()?.eventId?.also {
                            // Opens the event-detail intent for the current state's event id,
                            // under the feed-sharing option.
                            startActivity(activityIntentResolver.eventDetailIntents.eventDetail(it))
                        }
                    }
                    DIALOG_ITEM_INDEX_SHARE_ON_EXTERNAL_APP -> {
                        actionLogger.logIntCode(990001006)
                        eventDetailStore.state.getOrNull()?.eventDetailExportButton?.shareUrl?.also {
                            // Sends the share URL as plain text through a chooser, so the user
                            // picks the receiving app.
                            val intent = ShareCompat.IntentBuilder.from(this)
                                .setType("text/plain")
                                .setText(it)
                                .createChooserIntent()
                            startActivity(intent)
                        }
                    }
                    DIALOG_ITEM_INDEX_OPEN_BROWSER -> {
                        // Opens the WebView's current URL, which can differ from the event URL
                        // after the user navigates inside the page.
                        findViewById<WebView>(R.id.web_view).url?.let { openUrl(this, it) }
                    }
                }
            }
            DIALOG_EVENT_NOT_FOUND -> {
                finish()
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated activity does not show the first-state dialog a second time.
        outState.putBoolean(KEY_ENABLE_DISPLAY_DIALOG, enableDisplayDialog)
    }

    /**
     * The extra keys are shared between createIntent and the lazy readers above, and the item
     * indices must match the order of the share menu array.
     */
    companion object {
        private const val EXTRA_KEY_EVENT_ID = "EXTRA_KEY_EVENT_ID"
        private const val EXTRA_KEY_VIEW_TYPE = "EXTRA_KEY_VIEW_TYPE"
        private const val EXTRA_KEY_NOTIFICATION_KIND = "EXTRA_KEY_NOTIFICATION_KIND"
        private const val EXTRA_KEY_NOTIFICATION_ACTION_ID = "EXTRA_KEY_NOTIFICATION_ACTION_ID"
        private const val EXTRA_KEY_EVENT_DETAIL_INFLOW = "EXTRA_KEY_EVENT_DETAIL_INFLOW"
        private const val DIALOG_KEY_SHARE_URL = "DIALOG_KEY_SHARE_URL"
        private const val DIALOG_EVENT_NOT_FOUND = "DIALOG_EVENT_NOT_FOUND"
        private const val DIALOG_ITEM_INDEX_SHARE_ON_FEED = 0
        private const val DIALOG_ITEM_INDEX_SHARE_ON_EXTERNAL_APP = 1
        private const val DIALOG_ITEM_INDEX_OPEN_BROWSER = 2
        private const val KEY_ENABLE_DISPLAY_DIALOG = "KEY_ENABLE_DISPLAY_DIALOG"

        /**
         * Only the event id and view type are required; the defaults give the NONE kind, no action
         * id and the null log source, which makes finish skip the main-screen start.
         */
        fun createIntent(
            context: Context,
            eventId: EventId,
            viewType: EventDetailViewType,
            kind: FirebaseMessageKind = FirebaseMessageKind.NONE,
            notificationActionId: ActionId? = null,
            source: EventDetailSource = EventDetailSource.NullActionLogSource
        ): Intent {
            // The action id is stored as its raw value, or as null when absent, which the
            // notificationActionId reader above turns back into an ActionId.
            return Intent(context, EventDetailActivity::class.java)
                .putExtra(EXTRA_KEY_EVENT_ID, eventId)
                .putExtra(EXTRA_KEY_VIEW_TYPE, viewType)
                .putExtra(EXTRA_KEY_NOTIFICATION_KIND, kind)
                .putExtra(EXTRA_KEY_NOTIFICATION_ACTION_ID, notificationActionId?.value)
                .putExtra(EXTRA_KEY_EVENT_DETAIL_INFLOW, source)
        }
    }
}
