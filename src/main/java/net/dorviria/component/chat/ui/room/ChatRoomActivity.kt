/*
 * Shows one chat room, picked by the RoomId in the launching intent, by wiring the injected use
 * cases and stores into a ChatRoomView presenter and a footer presenter that are registered with
 * addChild. onCreate subscribes to the room source to keep the toolbar icon current. It then
 * either reloads messages for a room that is already known, or loads the room first and finishes
 * when that load fails. The lifecycle callbacks record which room is displayed in preferences,
 * save or clear the draft input, and fetch newer messages on restart, while startActivity reroutes
 * some web urls to in-app screens.
 */
package net.dorviria.component.chat.ui.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import app.avatar.placeholderResourceFor
import app.chat.FenraBexPreviewList
import app.chat.FenraBexPreviewList.FenraBexPreviewFactory
import app.chat.list.ChatRoomView
import app.chat.room.ChatRoomStateSource
import app.chat.room2.RoomSource
import app.chat.room2.RoomSourceFactory
import app.chat.usecase.ClearChatMessageFenraBexPreviewUseCase
import app.chat.usecase.DeleteChatRoomInputTextUseCase
import app.chat.usecase.DeleteTemplateKindUseCase
import app.chat.usecase.SaveChatRoomInputEditingUseCase
import app.chat.usecase.TemplateUseCase
import app.chat2.DeleteMessageUseCase
import app.chat2.FetchRoomUseCase
import app.chat2.LoadPreviousMessages
import app.chat2.RefreshRoomDetail
import app.chat2.SendStampUseCase
import app.chat2.SendTextMessageUseCase
import app.chat2.StampSendUseCase
import app.chat3.ForwardRoomRepository
import app.chat3.MessageSendRepository
import app.chat3.RoomRepository
import app.chat4.InterestResponse
import app.chat4.PreviewVisibility
import core.option.None
import core.option.Some
import app.deeplink.DeepLinkPatterns
import app.deeplink.parseUri
import deeplink2.DeepLinkResolver
import deeplink2.LinkSource
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.environment.EnvironmentConfig
import app.factory.UserIconBinder
import app.tallarex.RouteKind
import airship.AutoDisposeHost
import app.image.glide.ImageLoader2
import app.job.mapping.getOtherMember
import app.job.mapping.kindOf
import app.job.mapping.lacksSelfMember
import app.job.mapping.statusOf
import app.job.mapping.companyLookup
import modelext.imageUrl
import app.keystore.KeyPackageSource
import app.actionlog.ActionLogger
import app.model.PersonProfile
import app.model.StampImage
import app.model.ThreadRecord
import app.model.UserRecord
import app.navigation3.NavigationIntents
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.prefs.PreferenceValueSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import reactive.observeEvents as events
import reactive.filterError as onlyFailure
import reactive.filterSuccess as onlySuccess
import app.stamp.StampPackageList
import stamp.StampPackageSource
import app.store.openGooglePlay
import app.view.applyActionBarDefaults
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import com.android.volley.VolleyError
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.webView.WebViewLink

/**
 * Implements the presenter's ChatRoomActions and the footer and stamp list listener interfaces, so
 * navigation requests from those views are handled here. AutoDisposable is delegated to
 * AutoDisposeDelegate.
 */
class ChatRoomActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(), ChatRoomView.ChatRoomActions
        , ChatRoomFooterIconsPresenter.EditTemplateListener, StampListFragment.StampSelectListener, AutoDisposeHost {
    // Every field below is lateinit and filled by Dagger during DaggerAppCompatActivity.onCreate,
    // so none may be read before super.onCreate runs. Field names often differ from their types;
    // the type decides what is injected.
    @Inject
    lateinit var eightSharedPreferences: AppPreferences
    @Inject
    lateinit var environmentConfiguration: EnvironmentConfig
    @Inject
    lateinit var activityIntentResolver: NavigationIntents
    @Inject
    lateinit var chatRoomStoreFactory: RoomSourceFactory
    @Inject
    lateinit var sendChatStampUseCase: StampSendUseCase
    @Inject
    lateinit var sendChatMessageUseCase: MessageSendRepository
    @Inject
    lateinit var reloadChatMessagesUseCase: RefreshRoomDetail
    @Inject
    lateinit var loadChatRoomUseCase: RoomRepository
    @Inject
    lateinit var loadStampPackageUsecase: StampPackageSource
    @Inject
    lateinit var stampPackageStore: StampPackageList
    @Inject
    lateinit var eightImageLoader: ImageLoader2
    @Inject
    lateinit var sendChatMessageAndStampUseCase: SendStampUseCase
    @Inject
    lateinit var loadLatestMessagesUseCase: ForwardRoomRepository
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher
    @Inject
    lateinit var linkIntentFactory: DeepLinkResolver
    @Inject
    lateinit var chatTemplateStore: PreferenceValueSource
    @Inject
    lateinit var setRoomsReadUseCase: FetchRoomUseCase
    @Inject
    lateinit var markThumbsUpAnimationDoneUseCase: DeleteMessageUseCase
    @Inject
    lateinit var loadPreviousMessagesUseCase: LoadPreviousMessages
    @Inject
    lateinit var saveTemplateKindUseCase: TemplateUseCase
    @Inject
    lateinit var deleteTemplateKindUseCase: DeleteTemplateKindUseCase
    @Inject
    lateinit var displayChatRoomTemplateStoreFactory: ChatRoomStateSource.Factory
    @Inject
    lateinit var chatMessagesAndPreviewStoreFactory: FenraBexPreviewFactory
    @Inject
    lateinit var clearChatMessageFenraBexPreviewUseCase: ClearChatMessageFenraBexPreviewUseCase
    @Inject
    lateinit var userIconImageBinder: UserIconBinder
    @Inject
    lateinit var deleteChatRoomInputTextUseCase: DeleteChatRoomInputTextUseCase
    @Inject
    lateinit var saveChatRoomInputTextUseCase: SendTextMessageUseCase
    @Inject
    lateinit var saveChatRoomInputEditingUseCase: SaveChatRoomInputEditingUseCase
    @Inject
    lateinit var countryDependentSettings: KeyPackageSource

    private val rootView: View by lazy { findViewById<View>(android.R.id.content) }
    // The !! makes an intent without RECEIVE_KEY_ROOM_ID fail with a NullPointerException on first
    // access, which already happens in onCreate through presenter and roomStore.
    // newIntentWithRoomId always puts this extra.
    internal val roomId: RoomId by lazy { intent.getParcelableExtra<RoomId>(RECEIVE_KEY_ROOM_ID)!! }
    // Missing extra reads as false, so finish behaves normally.
    private val fromNotification: Boolean by lazy { intent.getBooleanExtra(RECEIVE_KEY_FROM_NOTIFICATION, false) }
    // Built once per activity instance for this roomId; the two icon subscriptions, the menu code
    // and onResume all share this one source.
    private val roomStore: RoomSource by lazy { chatRoomStoreFactory.createRoomSource(roomId) }
    // Null when the extra is absent; it is only handed to the presenter.
    private val initialMessage: ChatRoomInitialMessage? by lazy { intent.getParcelableExtra<ChatRoomInitialMessage>(RECEIVE_KEY_TEMPLATE_MESSAGE) }
    // Not private and keyed by roomId; openFenraBexDetailForReaction reads its current value to
    // decide the footer type.
    val displayChatRoomTemplateStore: ChatRoomStateSource by lazy { displayChatRoomTemplateStoreFactory.create(roomId) }
    val chatMessagesAndPreviewStore: FenraBexPreviewList by lazy { chatMessagesAndPreviewStoreFactory.create(roomId) }
    private val messageText: EditText by lazy { findViewById<EditText>(R.id.activity_chat_room_message_text) }
    // Receives this activity as its last argument, the callback target for footer actions such as
    // openEditTemplate.
    private val footerPresenter: ChatRoomFooterIconsPresenter by lazy {
        ChatRoomFooterIconsPresenter(rootView, chatTemplateStore, stampPackageStore, eightImageLoader, supportFragmentManager, actionLogger, this)
    }
    // Created on first access by addChild in onCreate, which comes after setContentView, so
    // rootView already holds the inflated layout. A missing send-log extra gives 0.
    private val presenter: ChatRoomView by lazy {
        val sendActionLogId = intent.getIntExtra(RECEIVE_KEY_SEND_ACTION_LOG, 0)
        ChatRoomView(rootView, roomStore, sendChatMessageUseCase, sendChatStampUseCase, sendChatMessageAndStampUseCase, loadPreviousMessagesUseCase, setRoomsReadUseCase, markThumbsUpAnimationDoneUseCase, eightImageLoader, roomId, sendActionLogId, actionLogger, this, initialMessage, displayChatRoomTemplateStore, chatMessagesAndPreviewStore, saveChatRoomInputEditingUseCase, saveTemplateKindUseCase, userIconImageBinder)
    }
    // Null until a placeholder resource or a loaded bitmap arrives; onPrepareOptionsMenu puts
    // whatever value it holds into the toolbar icon.
    private var menuIconDrawable: Drawable? = null
    // Decided in onCreateOptionsMenu and read afterwards in onPrepareOptionsMenu, so both use the
    // same item id and layout.
    private var menuType: MenuType = MenuType.NONE

    // When opened from a notification, every close path (home button, failed room load, leaving
    // the room) first starts the main screen on its Home view with NEW_TASK and CLEAR_TOP, so the
    // user lands there after this screen closes.
    override fun finish() {
        if (fromNotification) {
            val mainIntent = activityIntentResolver.companyIntents.createMainIntent(MainActivityInitialViewKind.Home())
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainIntent)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden when the room opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(R.layout.activity_chat_room)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        // Both presenters must be created after setContentView because they take rootView, whose
        // children come from the layout.
        addChild(presenter)
        addChild(footerPresenter)

        supportActionBar?.apply {
            applyActionBarDefaults(true, "")
        }

        // Maps each room update to the placeholder resource for the thread kind.
        // distinctUntilChanged sets the drawable and invalidates the menu only when that resource
        // changes, not on every message update.
        roomStore.observeChanges()
                .map { getCompanyIconResource(it) }
                .distinctUntilChanged()
                .subscribe { noImage -> setMenuIconFromResource(noImage) }
                .autoDispose()

        // The room's image (the other member's photo) replaces the placeholder. distinctUntilChanged
        // starts a new load only when that url changes.
        roomStore.observeChanges()
                .map { getRoomImageUrl(it) }
                .distinctUntilChanged()
                .subscribe { url -> loadMenuIcon(this, url) }
                .autoDispose()

        // 0 is the default for a missing extra and means nothing is logged.
        val openActionLogId = intent.getIntExtra(RECEIVE_KEY_OPEN_ACTION_LOG, 0)
        if (openActionLogId != 0) {
            actionLogger.showStringResource(openActionLogId)
        }

        when {
                // Room already known and a fresh start: reload messages. Room known but recreated
                // from saved state: no request. Room not known: load it, then reload messages on
                // success or close the screen on failure.
                roomStore.roomExists && savedInstanceState == null -> reloadChatMessagesUseCase.execute(roomId)
                roomStore.roomExists -> {
                }
                else -> {
                    loadChatRoomUseCase.execute(roomId)

                    loadChatRoomUseCase
                            .events()
                            .onlySuccess()
                            .subscribe { reloadChatMessagesOnEvent() }
                            .autoDispose()
                    loadChatRoomUseCase
                            .events()
                            .onlyFailure()
                            .subscribe { finishOnEvent() }
                            .autoDispose()
                }
            }

        // Stamp packages are requested on every onCreate, using the delayed progress type.
        loadStampPackageUsecase.executeWithProgress(ProgressType.DELAYED)
    }

    // -1 clears the displayed-room marker that onResume sets. The current draft text is saved for
    // this room on every pause, so a later instance can restore it.
    override fun onPause() {
        super.onPause()
        eightSharedPreferences.displayingChatRoomId = -1L
        saveChatRoomInputTextUseCase.execute(roomId, messageText.text.toString())
    }

    override fun onResume() {
        super.onResume()

        // findRoom may return null before the room is loaded; in that case the screen stays open
        // and is marked as displayed.
        val r = roomStore.findRoom()
        if (r != null && r.lacksSelfMember()) {
            // 退会済みの場合は画面を閉じる
            finish()
            return
        }

        eightSharedPreferences.displayingChatRoomId = roomId.value
    }

    override fun onStop() {
        super.onStop()
        dispose("onStart")
    }

    // onRestart runs only after onStop, when the user comes back to this screen, and requests
    // messages that are newer than those already shown.
    override fun onRestart() {
        super.onRestart()
        loadLatestMessagesUseCase.execute(roomId)
    }

    override fun onDestroy() {
        // Subscriptions are released before super.onDestroy; the clean-up below depends only on
        // isFinishing.
        dispose()
        super.onDestroy()
        // The template kind, saved input text and hiring-requirement preview are cleared only when
        // the screen is finishing, not on pause or recreation.
        if (isFinishing) {
            deleteTemplateKindUseCase.execute(roomId)
            deleteChatRoomInputTextUseCase.execute(roomId)
            clearChatMessageFenraBexPreviewUseCase.execute(roomId)
        }
    }

    // Examples of the choice: no room gives NONE; a PRIVATE room with exactly one member gives
    // NONE; a kind whose isCorporation is true gives COMPANY; anything else gives PROFILE. NONE
    // adds no item at all.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val r = roomStore.findRoom()

        menuType = if (r == null || (r.kindOf == ThreadRecord.ThreadKind.PRIVATE && r.members.size == 1)) {
            MenuType.NONE
        } else if (r.kindOf.isCorporation) {
            MenuType.COMPANY
        } else {
            MenuType.PROFILE
        }

        if (menuType != MenuType.NONE) {
            // The item shows a custom action view from menuType.layoutId, so its icon and click
            // handling are set up in onPrepareOptionsMenu.
            val item = menu.add(0, menuType.menuId, 0, menuType.title)
                    .setActionView(menuType.layoutId)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            MenuType.PROFILE.menuId -> {
                startActivity(ChatMembersActivity.newIntent(this, roomId))
                return true
            }
            MenuType.COMPANY.menuId -> {
                // A company lookup that yields a value is opened as a detail page. Otherwise a
                // company key is built from the other member's kind and join state, and
                // openCompany is used.
                val companyId = roomStore.getValue().getOtherMember().companyLookup()?.value
                if (companyId != null) {
                    openDetailWebPage(companyId)
                } else {
                    val m = roomStore.getValue().getOtherMember()
                    val key = when (m.kindOf) {
                        // SCOUT needs a company key. ME or USER in BEFORE_JOIN, ACTIVE or LEFT
                        // take the profile's company id, or an empty string for None. A missing
                        // option, RESIGNED and UNKNOWN throw IllegalStateException.
                        UserRecord.UserKind.SCOUT -> m.companyLookup()?.key ?: throw IllegalStateException()
                        UserRecord.UserKind.ME, UserRecord.UserKind.USER -> {
                            val joinState = m.statusOf
                            when (joinState) {
                                UserRecord.JoinState.BEFORE_JOIN, UserRecord.JoinState.ACTIVE,
                                UserRecord.JoinState.LEFT -> {
                                    when (val companyIdOption = m.profile?.companyIdOption) {
                                        is Some -> companyIdOption.value.rawValue
                                        is None -> ""
                                        null -> throw IllegalStateException()
                                    }
                                }
                                UserRecord.JoinState.RESIGNED -> throw IllegalStateException()
                            }
                        }
                        UserRecord.UserKind.UNKNOWN -> throw IllegalStateException()
                    }
                    openCompany(key)
                }
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    // Every startActivity from this activity passes through here, including clickLink and
    // openDetailWebPage. The branches call super.startActivity so the rewritten intent does not
    // run through this check again.
    override fun startActivity(intent: Intent) {
        if (intent.isRequirementsUrl(this)) {
            // Strips the prefix to get the requirements id. For example,
            // "<webEndPoint>requirements/42" gives "42". replace removes every occurrence of the
            // prefix, not only the leading one.
            val id = intent.dataString?.replace(environmentConfiguration.webEndPoint + "requirements/", "")
                    ?: throw IllegalArgumentException("Requirements url is blank.")
            super.startActivity(HiringRequirementsWebViewActivity.newIntent(this, id))
        } else if (intent.isFenraBexUrl(this)) {
            val i = intent.dataString?.let {
                // Matching urls open the in-app chat intent with RouteKind.ScoutMessage and no
                // footer type, unlike openFenraBexDetailForReaction.
                activityIntentResolver.chatIntents.createFenraBexIntent(it, RouteKind.ScoutMessage)
            } ?: throw IllegalArgumentException("Hiring requirements url is blank.")
            super.startActivity(i)
        } else {
            super.startActivity(intent)
        }
    }

    // Runs after each invalidateOptionsMenu call from the icon updates. A null menuIconDrawable
    // leaves the icon empty. PROFILE uses the circular view and COMPANY the plain ImageView from
    // their layouts.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (menuType != MenuType.NONE) {
            val menuItem = menu.findItem(menuType.menuId)
            // The !! relies on onCreateOptionsMenu having added this item with an action view for
            // the same menuType.
            val view = menuItem.actionView!!
            val drawable = menuIconDrawable
            if (menuType == MenuType.PROFILE) {
                val imageView = view.findViewById<CircleImageView>(R.id.message_photo_icon)
                imageView.setImageDrawable(drawable)
            } else if (menuType == MenuType.COMPANY) {
                val imageView = view.findViewById<ImageView>(R.id.company_photo_icon)
                imageView.setImageDrawable(drawable)
            }
            // A custom action view receives taps itself, so the click is forwarded to
            // onOptionsItemSelected to reach the same PROFILE or COMPANY handling.
            view.setOnClickListener { onOptionsItemSelected(menuItem) }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun openFenraBexDetailForReaction(url: String) {
        // The reply footer is offered only while the template store holds
        // PreviewVisibility.Display; the chosen reply comes back through startForResult.
        val footerType = if (displayChatRoomTemplateStore.getValue() == PreviewVisibility.Display) {
            FenraBexDetailFooterType.ReplyButton(roomId)
        } else {
            FenraBexDetailFooterType.None
        }
        val intent = activityIntentResolver
                .chatIntents
                .createFenraBexIntent(url, RouteKind.ScoutMessage, footerType)
        startForResult.launch(intent)
    }

    // Registered as a field initializer, because activity result launchers must be registered
    // before the activity reaches STARTED. Only a RESULT_OK result with data is read. The cast is
    // to a non-null InterestResponse, so an OK result without that extra throws.
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    when (
                        intent.getSerializableExtra("RESULT_KEY_HIRING_REPLAY_TEMPLATE_KIND") as InterestResponse
                    ) {
                        // Interested and Decline replace the whole draft with a localized template
                        // message; None leaves the draft as it is.
                        InterestResponse.Interested -> messageText.setText(getString(R.string.scout_reply_template_message_interested))
                        InterestResponse.Decline -> messageText.setText(getString(R.string.scout_reply_template_message_decline))
                        InterestResponse.None -> Unit
                    }
                }
            }
        }

    private fun setMenuIconFromResource(@DrawableRes id: Int) {
        // Loaded without a theme. invalidateOptionsMenu makes onPrepareOptionsMenu apply the new
        // drawable.
        menuIconDrawable = resources.getDrawable(id, null)
        invalidateOptionsMenu()
    }

    override fun clickLink(uri: Uri) {
        // matches requires the whole url to fit detailPagePattern. Other urls go out as a plain
        // ACTION_VIEW intent, which the startActivity override still checks for requirements and
        // FenraBex pages.
        if (DeepLinkPatterns.detailPagePattern.matcher(uri.toString()).matches()) {
            openDetailWebPage(uri.toString())
        } else {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    override fun openDetailWebPage(url: String) {
        // Uses the in-app intent the resolver finds for this link; when it returns null, the url
        // opens in a link view as a NonSessionUrl.
        val intent = linkIntentFactory.resolveIntent(url.parseUri(), LinkSource.LinkView)
                ?: activityIntentResolver.webIntents.newLinkViewIntent(WebViewLink.NonSessionUrl(url.parseUri()), false, false)
        startActivity(intent)
    }

    override fun openPlayStore() {
        openGooglePlay(countryDependentSettings)
    }

    override fun openMemberList() {
        startActivity(ChatMembersActivity.newIntent(this, roomId))
    }

    override fun openProfile(person: PersonProfile) {
        // Tapping your own profile does nothing.
        if (!person.isMe()) {
            startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(person.getPersonId(), person.kindEnum))
        }
    }

    override fun openCompany(companyId: String) {
        val i = activityIntentResolver.chatIntents.createCompanyDetailIntent(CompanyId(companyId))
        startActivity(i)
    }

    // The parameter shadows the roomId property and is passed on under the same
    // RECEIVE_KEY_ROOM_ID constant this activity reads.
    override fun editRoomName(roomId: RoomId) {
        val intent = Intent(this, EditChatRoomNameActivity::class.java)
        intent.putExtra(RECEIVE_KEY_ROOM_ID, roomId)
        startActivity(intent)
    }

    override fun openEditTemplate() {
        val editTemplateIntent = Intent(this, EditChatTemplateActivity::class.java)
        startActivity(editTemplateIntent)
    }

    override fun showStampPreview(stamp: StampImage) {
        // After logging the tap, the stamp is pushed into the presenter's draftMessageSubject for
        // preview.
        actionLogger.showStringResource(R.string.action_log_chat_room_activity_stamp_list_tap_stamp)
        presenter.draftMessageSubject.onNext(stamp)
    }

    // menuId is used both as the menu item id and in onOptionsItemSelected. NONE, with id 0 and
    // layout 0, is never added to the menu.
    enum class MenuType(val menuId: Int, @param:LayoutRes val layoutId: Int, val title: String) {
        PROFILE(1, R.layout.message_photo_icon, "profile"),
        COMPANY(2, R.layout.message_company_photo_icon, "company"),
        NONE(0, 0, "");

        companion object
    }

    companion object {

        private const val RECEIVE_KEY_ROOM_ID = "RECEIVE_KEY_ROOM_ID"
        private const val RECEIVE_KEY_OPEN_ACTION_LOG = "RECEIVE_KEY_OPEN_ACTION_LOG"
        private const val RECEIVE_KEY_SEND_ACTION_LOG = "RECEIVE_KEY_SEND_ACTION_LOG"
        private const val RECEIVE_KEY_FROM_NOTIFICATION = "RECEIVE_KEY_FROM_NOTIFICATION"
        private const val RECEIVE_KEY_TEMPLATE_MESSAGE = "RECEIVE_KEY_TEMPLATE_MESSAGE"

        /**
         * Builds an intent for CreateChatRoomActivity, keyed by person id under "PERSON_ID" and
         * "MESSAGE_ACTIVITY_ACTION_ID". Only the initial message uses this class's key constant.
         * JvmOverloads gives Java callers the shorter overloads.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, personId: Long, @StringRes sendActionLogId: Int = 0, initialMessage: ChatRoomInitialMessage? = null): Intent {
            val i = Intent(context, CreateChatRoomActivity::class.java)
            i.putExtra("PERSON_ID", personId)
            i.putExtra("MESSAGE_ACTIVITY_ACTION_ID", sendActionLogId)
            i.putExtra(RECEIVE_KEY_TEMPLATE_MESSAGE, initialMessage)
            return i
        }

        /**
         * Sets every extra this activity reads. The defaults mean not from a notification, no open
         * log (0) and send log id 0.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntentWithRoomId(context: Context, roomId: RoomId, fromNotification: Boolean = false
                                , @StringRes openActionLogId: Int = 0, @StringRes sendActionLogId: Int = 0
                                , initialMessage: ChatRoomInitialMessage? = null): Intent {
            return Intent(context, ChatRoomActivity::class.java)
                    .putExtra(RECEIVE_KEY_ROOM_ID, roomId)
                    .putExtra(RECEIVE_KEY_OPEN_ACTION_LOG, openActionLogId)
                    .putExtra(RECEIVE_KEY_SEND_ACTION_LOG, sendActionLogId)
                    .putExtra(RECEIVE_KEY_FROM_NOTIFICATION, fromNotification)
                    .putExtra(RECEIVE_KEY_TEMPLATE_MESSAGE, initialMessage)
        }

        /**
         * True only for ACTION_VIEW intents whose data starts with webEndPoint plus
         * "requirements/"; null data gives false.
         */
        private fun Intent.isRequirementsUrl(activity: ChatRoomActivity): Boolean {
            return ((Intent.ACTION_VIEW == action)
                    && (dataString?.startsWith(activity.environmentConfiguration.webEndPoint + "requirements/") ?: false))
        }

        /**
         * Needs the webEndPoint plus "c/" prefix, and fenraBexPattern must be found somewhere in
         * the data string, not necessarily the whole string.
         */
        private fun Intent.isFenraBexUrl(activity: ChatRoomActivity): Boolean {
            return ((Intent.ACTION_VIEW == action)
                    && (dataString?.startsWith(activity.environmentConfiguration.webEndPoint + "c/") ?: false)
                    && DeepLinkPatterns.fenraBexPattern.matcher(dataString).find())
        }

        /**
         * Kept in the companion object, so the activity is passed in explicitly. A response with a
         * bitmap replaces the placeholder and refreshes the menu. A null bitmap or an error keeps
         * the current drawable.
         */
        private fun loadMenuIcon(activity: ChatRoomActivity, url: String?) {
            val callback = object : ImageLoader2.ImageLoadCallback {
                override fun onImageResponse(imageResponse: ImageLoader2.ImageResponse, isImmediate: Boolean) {
                    val bitmap = imageResponse.bitmap
                    if (bitmap != null) {
                        activity.menuIconDrawable = BitmapDrawable(activity.resources, bitmap)
                        activity.invalidateOptionsMenu()
                    }
                }

                override fun onErrorResponse(volleyError: VolleyError) {

                }
            }
            activity.eightImageLoader.loadCached(url, callback, true)
        }

        /**
         * Lets the room-load success subscription in onCreate trigger a message reload for this
         * roomId.
         */
        private fun ChatRoomActivity.reloadChatMessagesOnEvent() {
            this.reloadChatMessagesUseCase.execute(this.roomId)
        }

        /**
         * Routes a failed room load through the finish override, so notification launches still
         * return to the main screen.
         */
        private fun ChatRoomActivity.finishOnEvent() {
            finish()
        }

        /**
         * The placeholder depends only on the thread kind, which keeps distinctUntilChanged in
         * onCreate effective.
         */
        private fun getCompanyIconResource(t: ThreadRecord): Int {
            return t.kindOf.placeholderResourceFor()
        }

        private fun getRoomImageUrl(r: ThreadRecord): String {
            return r.imageUrl
        }
    }
}
