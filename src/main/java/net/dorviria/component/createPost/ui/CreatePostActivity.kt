/*
 * Hosts the screen for writing a feed post, sharing another post or a URL, or editing an existing
 * post, and picks the mode from the launching intent. onCreate injects dependencies, loads any
 * source post or URL into the shared draft model, and attaches the view and attach-menu children.
 * It then subscribes to the draft message and attached state to toggle the send item, and to the
 * use-case dispatcher to finish when sending or editing ends. Photo, URL and company-tag pickers
 * report back through onActivityResult, which writes the picked image or the reloaded draft into
 * the model. onDestroy drops the screen's subscriptions and, only when the screen is finishing,
 * also clears the model's mention and draft state.
 */
package net.dorviria.component.createPost.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil

import app.actionlog.ActionLogger
import io.reactivex.rxjava3.disposables.Disposable
import app.feed.mention.MentionMessageSender
import app.feed.mention.PostMessageUpdater
import app.image.glide.ImageLoader2 as EightImageLoader
import app.mention2.MentionSpanStyler
import app.mention2.MentionTracker
import app.navigation3.NavigationIntents
import app.person2.IntegerSource
import app.person.datasource.PersonSqliteRepository
import app.preferences.SharedKey
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.sharedpost.CreatePostMenu
import app.sharedpost.CreatePostView
import app.sharedpost.PostHintType
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.userstatus.UserStatusRepository
import app.view.FileShareHelper
import app.view.PushMessagingService
import app.view.ReleaseFeatureGate
import app.view.UiUtils
import app.di.ComponentHolder

import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts as AlertDialogs
import app.feed3.PostComposer as CreatePostStore
import net.dorviria.component.createPost.ui.photoDetail.CreatePostPhotoDetailActivity
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagActivity
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.store.profile.MyProfile

/**
 * Serves as the listener for its own view and menu children and as the dialog callback target, so
 * any dialog answer or cancel that reaches it closes the screen; all AutoDisposable calls go to
 * one delegate.
 */
class CreatePostActivity : EightBaseActivity(), CreatePostView.Listener, CreatePostMenu.Listener, AutoDisposable, AlertDialogFragment.DialogCallbacks {
    companion object {
        /**
         * Saved-state key for whether the attach menu was open; it is written in
         * onSaveInstanceState and read back in onCreate.
         */
        private const val KEY_ADD_MENU_STATE = "KEY_ADD_MENU_STATE"
        /**
         * The request codes tell onActivityResult which picker is answering; COMPANY_TAG and URL
         * share one branch there.
         */
        private const val REQUEST_KEY_CAMERA = 0
        private const val REQUEST_KEY_PHOTO_LIBRARY = 1
        private const val REQUEST_KEY_PHOTO_DETAIL = 2
        private const val REQUEST_KEY_COMPANY_TAG = 3
        private const val REQUEST_KEY_URL = 4
        /**
         * Name passed to FileShareHelper.getFileUri when a camera result arrives, so the image URI
         * is rebuilt from this fixed name and not taken from the result intent.
         */
        private const val externalCameraFileName = "postImage.jpg"
        /**
         * Intent extra keys read back by the lazy properties, onCreate and the send handler.
         */
        private const val RECEIVE_KEY_HINT_TYPE = "RECEIVE_KEY_HINT_TYPE"
        private const val RECEIVE_KEY_SOURCE_POST_ID = "RECEIVE_KEY_SOURCE_POST_ID"
        private const val RECEIVE_KEY_ACTION_TYPE = "RECEIVE_KEY_ACTION_TYPE"
        private const val RECEIVE_KEY_POST_ACTION_LOG_ID = "RECEIVE_KEY_POST_ACTION_LOG_ID"
        /**
         * Tags of the error dialogs; the callbacks ignore the tag, and every answer finishes the
         * screen.
         */
        private const val DIALOG_TAG_NOT_VALID_URL = "DIALOG_TAG_NOT_VALID_URL"
        private const val DIALOG_TAG_NOT_UPDATED = "DIALOG_TAG_NOT_UPDATED"
        private const val DIALOG_TAG_NOT_AUTHORIZED = "DIALOG_TAG_NOT_AUTHORIZED"

        /**
         * Action-log resource used when the send button is tapped and the intent carries no log id
         * of its own, as with edit intents.
         */
        @JvmField
        val DEFAULT_ACTION_LOG = R.string.action_log_activity_create_post_tap_post_button

        @JvmStatic
        @JvmOverloads
        fun newIntentForSharePost(context: Context, sourcePostId: String, actionLogKey: Int = DEFAULT_ACTION_LOG): Intent {
            val intent = Intent(context, CreatePostActivity::class.java)
            intent.putExtra(RECEIVE_KEY_ACTION_TYPE, ActionType.SHARE_POST)
            intent.putExtra(RECEIVE_KEY_SOURCE_POST_ID, sourcePostId)
            intent.putExtra(RECEIVE_KEY_POST_ACTION_LOG_ID, actionLogKey)
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun newIntentForUrlShare(context: Context, url: String, hintType: PostHintType = PostHintType.OTHER, actionLogKey: Int = DEFAULT_ACTION_LOG): Intent {
            val intent = Intent(context, CreatePostActivity::class.java)
            intent.putExtra(RECEIVE_KEY_ACTION_TYPE, ActionType.SHARE_URL)
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, url)
            intent.putExtra(RECEIVE_KEY_HINT_TYPE, hintType)
            intent.putExtra(RECEIVE_KEY_POST_ACTION_LOG_ID, actionLogKey)
            return intent
        }

        @JvmStatic
        fun newIntentForEditPost(context: Context, sourcePostId: String): Intent {
            val intent = Intent(context, CreatePostActivity::class.java)
            intent.putExtra(RECEIVE_KEY_ACTION_TYPE, ActionType.EDIT_POST)
            intent.putExtra(RECEIVE_KEY_SOURCE_POST_ID, sourcePostId)
            return intent
        }
    }

    /**
     * Collects this screen's subscriptions and child presenters; dispose() in onDestroy releases
     * all of them, on rotation as well as on finish.
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()
    /**
     * Draft store shared with the view and the attach menu: it holds the message, the attached
     * state (image, URL, tag), the draft storage and the model-level disposables.
     */
    lateinit var model: CreatePostStore
    lateinit var myProfile: MyProfile
    lateinit var sendPostUseCase: MentionMessageSender
    lateinit var updatePostUseCase: PostMessageUpdater
    lateinit var useCaseDispatcher: ScreenStateDispatcher
    lateinit var eightImageLoader: EightImageLoader
    private lateinit var addMenuPresenter: CreatePostMenu
    lateinit var userStatusStore: UserStatusRepository
    lateinit var actionLogger: ActionLogger
    lateinit var activityIntentResolver: NavigationIntents
    lateinit var searchableEightPersonStorage: PersonSqliteRepository
    lateinit var feature: ReleaseFeatureGate
    lateinit var linkedPersonCountStore: IntegerSource
    /**
     * Falls back to OTHER when the extra is absent, which covers every intent except those from
     * newIntentForUrlShare. It is read only once, when presenter is first built.
     */
    private val hintType: PostHintType by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_HINT_TYPE)?.let {
            it as PostHintType
        } ?: let { PostHintType.OTHER }
    }
    private val isEdit: Boolean by lazy { actionType == ActionType.EDIT_POST }
    /**
     * Built on first access, which happens at addChild(presenter) in onCreate after injection and
     * setContentView. An earlier access would find content not yet inflated and the lateinit
     * fields unset, and reading an unset lateinit throws.
     */
    private val presenter: CreatePostView by lazy {
        CreatePostView(
            this,
            findViewById<View>(android.R.id.content),
            model,
            hintType,
            myProfile,
            this,
            isEdit,
            eightImageLoader,
            MentionSpanStyler(this),
            searchableEightPersonStorage,
            linkedPersonCountStore
        )
    }
    lateinit var airshipUtil: PushMessagingService
    /**
     * The ACTION_SEND check runs first, so an external text share gets SHARE_URL without carrying
     * the extra. Otherwise the extra decides, and a bare Intent(context,
     * CreatePostActivity::class.java) resolves to CREATE.
     */
    private val actionType: ActionType by lazy {
        if (Intent.ACTION_SEND == intent.action && "text/plain" == intent.type) {
            ActionType.SHARE_URL
        } else {
            intent.getSerializableExtra(RECEIVE_KEY_ACTION_TYPE)?.let {
                it as ActionType
            } ?: let { ActionType.CREATE }
        }
    }

    enum class ActionType {
        CREATE,
        SHARE_POST,
        SHARE_URL,
        EDIT_POST;
    }

    /**
     * Keeps the keyboard hidden when the window first appears.
     */
    override fun hideInitialSoftInput() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 依存関係の注入
        injectFromAppComponent()

        setContentView(R.layout.activity_create_post)

        // Null for CREATE and SHARE_URL; in the other modes a missing id silently skips the load.
        val sourcePostId: String? = intent.getStringExtra(RECEIVE_KEY_SOURCE_POST_ID)
        val toolbarTitleId = when (actionType) {
            ActionType.CREATE -> R.string.feed_create_post_title
            ActionType.EDIT_POST -> R.string.feed_create_post_edit_title
            ActionType.SHARE_POST, ActionType.SHARE_URL -> R.string.feed_create_post_share_title
        }
        UiUtils.setActionBarTitleRes(supportActionBar, true, toolbarTitleId)

        // Source loading runs only when there is no saved state, so recreating the screen does not
        // call the model's load methods again.
        if (savedInstanceState == null) {
            when (actionType) {
                ActionType.CREATE -> Unit
                // 投稿共有
                ActionType.SHARE_POST -> if (sourcePostId != null) {
                    model.loadSharePost(sourcePostId)
                }
                // URL共有
                ActionType.SHARE_URL -> {
                    // The !! makes a SHARE_URL intent without EXTRA_TEXT crash here, including an
                    // external ACTION_SEND whose text is missing.
                    val shareUrl = intent.getStringExtra(Intent.EXTRA_TEXT)!!
                    // An invalid URL loads nothing and shows an error dialog, and answering that
                    // dialog finishes the screen through onDialogClicked or onDialogCancelled.
                    if (URLUtil.isValidUrl(shareUrl)) {
                        model.loadUrl(shareUrl)
                    } else {
                        AlertDialogs.showOkWithFragment(
                            supportFragmentManager,
                            null,
                            R.string.v8_dialog_title_error_string,
                            R.string.feed_create_post_error_url_dialog,
                            DIALOG_TAG_NOT_VALID_URL
                        )
                    }
                }
                // 編集
                ActionType.EDIT_POST -> if (sourcePostId != null) {
                    actionLogger.log(R.string.action_log_activity_create_post_edit_post)
                    // On success the loaded post becomes the model's editing post, which gives
                    // editingPostId a value for the send handler. On failure the not-updated
                    // dialog appears, and answering it closes the screen.
                    val editPostSource = model.loadEditPost(sourcePostId)
                    val editPostObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver<app.model3.FeedPost>({ post -> model.setEditingPost(post) }, {
                        AlertDialogs.showOk(
                            supportFragmentManager,
                            R.string.feed_create_post_error_not_update_dialog,
                            DIALOG_TAG_NOT_UPDATED
                        )
                    }, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
                    // 購読時の想定外の例外はNullPointerExceptionに包んで投げる
                    try {
                        editPostSource.subscribe(editPostObserver)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply { initCause(e) }
                    }
                    // Registered with the model's disposables, not this activity's delegate, so
                    // the load survives a recreation and is disposed only when onDestroy runs
                    // while finishing.
                    model.disposables.autoDispose(editPostObserver)
                }
            }
        }
        // First access to presenter, which constructs it and registers it so the delegate disposes
        // it with this screen.
        addChild(presenter)
        // The attach menu starts open only on a fresh CREATE; after recreation it reopens if it
        // was open. A fresh SHARE_POST gives false, and a rotated screen with the menu open gives
        // true.
        val firstEditViewOrShareFlag = savedInstanceState == null && actionType == ActionType.CREATE
        val editViewToggled = savedInstanceState != null && savedInstanceState.getBoolean(KEY_ADD_MENU_STATE)
        val menuVisible = firstEditViewOrShareFlag || editViewToggled
        addMenuPresenter = CreatePostMenu(this, findViewById<View>(android.R.id.content), model, this, isEdit, userStatusStore, menuVisible)
        addChild(addMenuPresenter)

        // An unauthorized user gets a dialog and an early return, so none of the subscriptions
        // below are made and the send item is never re-evaluated by them.
        if (!userStatusStore.value.isAuthorized()) {
            AlertDialogs.showUnauthorized(supportFragmentManager, DIALOG_TAG_NOT_AUTHORIZED)
            return
        }

        // 画面上の[投稿]ボタンの使用可能状態更新
        val canSendSource = io.reactivex.rxjava3.core.Observable.combineLatest(
            model.message,
            model.observeOptionalInfo()
        ) { message: MentionableMessage, _: CreatePostStore.PostState -> message.toString().isNotBlank() }
        // The observer ignores the boolean and only invalidates the menu. onPrepareOptionsMenu
        // then recomputes the value, and distinctUntilChanged limits invalidations to real flips.
        val canSendObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver<Boolean>({ invalidateOptionsMenu() }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        // 購読時の想定外の例外はNullPointerExceptionに包んで投げる
        try {
            canSendSource.distinctUntilChanged().subscribe(canSendObserver)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply { initCause(e) }
        }
        canSendObserver.autoDispose()

        // 投稿送信の処理結果
        useCaseDispatcher.stateFlow().toObservable()
            .filter { event: UseCase.UseCaseEvent -> event.useCase == sendPostUseCase }
            .filter { event: UseCase.UseCaseEvent -> event is UseCase.UseCaseEvent.Success<*> }
            .subscribe({ finishWithShareResult() }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
            .autoDispose()

        // 編集処理の結果
        useCaseDispatcher.stateFlow().toObservable().filter { event: UseCase.UseCaseEvent -> event.useCase == updatePostUseCase }
            .subscribe({ finishAfterEdit(it) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
            .autoDispose()
    }

    /**
     * The push event is tracked only for SHARE_POST; every send mode logs the share and returns
     * RESULT_OK to the caller.
     */
    private fun finishWithShareResult() {
        actionLogger.log(R.string.action_log_activity_create_post_post_share)
        if (actionType == ActionType.SHARE_POST) {
            airshipUtil.trackEvent("post_share_confirm")
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Success returns RESULT_OK and finishes. Error shows a dialog that closes the screen once
     * answered. Any other event type is ignored.
     */
    private fun finishAfterEdit(event: UseCase.UseCaseEvent) {
        when (event) {
            is UseCase.UseCaseEvent.Success<*> -> {
                actionLogger.log(R.string.action_log_activity_create_post_edit_post_complete)
                setResult(RESULT_OK)
                finish()
            }
            is UseCase.UseCaseEvent.Error -> {
                AlertDialogs.showOk(
                    supportFragmentManager,
                    R.string.feed_create_post_error_not_update_dialog,
                    DIALOG_TAG_NOT_UPDATED
                )
            }
            else -> Unit
        }
    }

    /**
     * With no focused view there is no window token to pass, so the keyboard is left as it is.
     */
    private fun hideSoftInput() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Passes the draft image URI to the detail screen under the key it reads; its result comes
     * back as REQUEST_KEY_PHOTO_DETAIL.
     */
    private fun openPhotoDetail(imageState: CreatePostStore.PostState.Draft.NewPost) {
        val imageUri = imageState.uri
        val intent = Intent(this, CreatePostPhotoDetailActivity::class.java)
        intent.putExtra("RECEIVE_KEY_PHOTO_URI", imageUri)
        startActivityForResult(intent, REQUEST_KEY_PHOTO_DETAIL)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            REQUEST_KEY_CAMERA -> {
                // The URI is rebuilt from the fixed file name on every camera result but is stored
                // as the draft image only on RESULT_OK.
                val fileUri = FileShareHelper.getFileUri(this, externalCameraFileName)
                if (resultCode == RESULT_OK) {
                    model.setState(CreatePostStore.PostState.Draft.NewPost(fileUri))
                }
            }
            REQUEST_KEY_PHOTO_LIBRARY -> {
                if (resultCode == RESULT_OK && data != null) {
                    val uri = data.data
                    // A successful pick without a data URI is ignored and leaves the current draft
                    // state unchanged.
                    if (uri != null) model.setState(CreatePostStore.PostState.Draft.NewPost(uri))
                }
            }
            REQUEST_KEY_PHOTO_DETAIL -> {
                // Only a result code of 1 clears the attached image through resetState; any other
                // code keeps it.
                if (resultCode == 1) {
                    model.resetState()
                }
            }
            // The tag and URL screens return only a code, so on RESULT_OK the whole draft is
            // reloaded from draftStorage. Its message goes to restoredMessage first and then to
            // message, and its state replaces the current one.
            REQUEST_KEY_COMPANY_TAG,
            REQUEST_KEY_URL -> {
                if (resultCode == RESULT_OK) {
                    with(model) {
                        val draft = draftStorage.load()
                        val mentionableMessage: MentionableMessage = draft.first
                        val state: CreatePostStore.PostState = draft.second
                        val messageSubject = message
                        restoredMessage.onNext(mentionableMessage)
                        messageSubject.onNext(mentionableMessage)
                        setState(state)
                    }
                }
            }
        }
    }

    /**
     * The keyboard is hidden before the system picker opens; the picker is limited to openable
     * images, and the result arrives as REQUEST_KEY_PHOTO_LIBRARY.
     */
    override fun onPhotoLibraryIconClick() {
        hideSoftInput()
        // 写真（カメラroll）
        actionLogger.log(R.string.action_log_activity_create_post_tap_gallery_button)

        val photoLibraryIntent = Intent(Intent.ACTION_GET_CONTENT)
        photoLibraryIntent.type = "image/*"
        photoLibraryIntent.addCategory(Intent.CATEGORY_OPENABLE)

        startActivityForResult(photoLibraryIntent, REQUEST_KEY_PHOTO_LIBRARY)
    }

    /**
     * Opens the example page in a web view; it is not started for result, so nothing comes back to
     * onActivityResult.
     */
    override fun onExampleClick() {
        startActivity(
            activityIntentResolver.webIntents.newWebViewIntent(
                getString(R.string.url_create_post_example),
                getString(R.string.feed_create_post_example),
                true
            )
        )
    }

    /**
     * The boolean tells the URL editor whether it is a hiring URL; both variants return through
     * REQUEST_KEY_URL and reload the draft.
     */
    override fun onUrlIconClick() {
        actionLogger.log(R.string.action_log_activity_create_post_tap_url_button)
        startActivityForResult(CreatePostUrlEditActivity.newIntent(this, false), REQUEST_KEY_URL)
    }

    override fun onHiringUrlIconClick() {
        startActivityForResult(CreatePostUrlEditActivity.newIntent(this, true), REQUEST_KEY_URL)
    }

    /**
     * Takes only the first attached state that observeOptionalInfo emits. If that state is not a
     * new photo, the Maybe completes empty and no detail screen opens. If nothing has been emitted
     * yet, it waits for the first emission.
     */
    override fun onSelectedPhotoClick() {
        val firstOptionalInfo = model.observeOptionalInfo().firstElement()
        val photoObserver = io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver<CreatePostStore.PostState.Draft.NewPost>({ openPhotoDetail(it) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // 購読時の想定外の例外はNullPointerExceptionに包んで投げる
        try {
            val filtered = firstOptionalInfo.filter { info: CreatePostStore.PostState ->
                info is CreatePostStore.PostState.Draft.NewPost
            }
            try {
                filtered.map { info: CreatePostStore.PostState ->
                    info as CreatePostStore.PostState.Draft.NewPost
                }.subscribe(photoObserver)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e)
                val exception: Throwable = NullPointerException("subscribeActual failed")
                exception.initCause(e)
                throw exception
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e)
            val exception: Throwable = NullPointerException("subscribeActual failed")
            exception.initCause(e)
            throw exception
        }
        // Registered with this screen's delegate, so a pending wait for the first state ends when
        // the screen is destroyed.
        photoObserver.autoDispose()
    }

    override fun onCompanyTagAreaClick() {
        actionLogger.log(R.string.action_log_activity_create_post_tap_company_tag)
        startActivityForResult(
            Intent(this, SelectCompanyTagActivity::class.java),
            REQUEST_KEY_COMPANY_TAG
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_post, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The !! makes a tap crash if the model has no state yet. A hiring link, where the
            // resolved OGP info has isHiring true, logs its own id; every other case logs the
            // intent's id or DEFAULT_ACTION_LOG.
            R.id.menu_create_post_send -> {
                val state = model.state.value!!
                val sendMessage: String = model.mentionController.selectActiveMessage().toString()
                val mentions: List<Mention> = model.mentionController.selectActiveMessage().getMentions()
                val isHiring = ((state as? CreatePostStore.PostState.ResolvedState)?.ogpInfo?.isHiring == true)
                val logResId = when {
                    isHiring -> R.string.action_log_activity_create_post_tap_post_hiring_button
                    else -> intent.getIntExtra(RECEIVE_KEY_POST_ACTION_LOG_ID, DEFAULT_ACTION_LOG)
                }
                actionLogger.log(logResId)

                // New posts and both share modes send the message, state and mentions with
                // ProgressType.ALL. Edits send only the id, text and mentions with DELAYED, and do
                // nothing beyond the log while editingPostId is still null.
                when (actionType) {
                    ActionType.CREATE,
                    ActionType.SHARE_POST,
                    ActionType.SHARE_URL -> sendPostUseCase.executeWithProgress(sendMessage, state, mentions, ProgressType.ALL)
                    ActionType.EDIT_POST -> {
                        model.editingPostId?.let {
                            val editedMessage = sendMessage
                            updatePostUseCase.executeWithProgress(it, editedMessage, mentions, ProgressType.DELAYED)
                        }
                    }
                }
                true
            }
            // Leaves without setting a result, so the caller sees RESULT_CANCELED.
            android.R.id.home -> {
                actionLogger.log(R.string.action_log_activity_create_post_tap_cancel_button)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs after each invalidateOptionsMenu: it reads the current combined value once and applies
     * it to the send item; firstOrError ends that subscription after one value.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val sendMenu = menu.findItem(R.id.menu_create_post_send)
        // Enable or disable send button state
        val canSendFirst = io.reactivex.rxjava3.core.Observable.combineLatest(
            model.message,
            model.observeOptionalInfo()
        ) { message: MentionableMessage, _: CreatePostStore.PostState -> message.toString().isNotBlank() }.firstOrError()
        val canSendObserver = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<Boolean>({ canSend -> sendMenu.isEnabled = canSend }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING)
        canSendFirst.subscribe(canSendObserver)
        canSendObserver.autoDispose()
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * An empty selection such as 5..5 inserts a mention mark at 5, and a range such as 3..7 is
     * replaced by one. Both jobs and the suggestion call are posted to the same handler, so the
     * suggestions open after the mark has been written.
     */
    override fun onMentionIconClick() {
        presenter.model.personSearch.selection.let {
            if (it.start == it.endInclusive) {
                val position = it.start
                presenter.contentView().handler.post { presenter.insertMentionMark(position) }
            } else {
                presenter.contentView().handler.post { presenter.replaceWithMentionMark(it) }
            }
        }
        presenter.contentView().handler.post { presenter.showMentionSuggestions() }
    }

    /**
     * A menu state that was never set is saved as closed.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_ADD_MENU_STATE, addMenuPresenter.isMenuOpen.value ?: false)
    }

    /**
     * Every dialog this screen shows is an error or unauthorized notice, so any button simply
     * closes the screen.
     */
    override fun onDialogClicked(tag: String?, extraData: Bundle?, which: Int, dialogInputValue: Boolean) {
        finish()
    }

    override fun onDialogCancelled(tag: String?, extraData: Bundle?) {
        finish()
    }

    /**
     * Screen-level subscriptions end on every destroy. The model, which outlives a recreation, is
     * reset only on a real finish: people list, pending message, mention tracker, saved URL
     * history and message keys, and finally the model-level disposables such as the edit load.
     */
    public override fun onDestroy() {
        super.onDestroy()
        dispose()
        if (isFinishing) {
            model.persons.accept(emptyList())
            model.mentionController.setPendingMessage(MentionableMessage())
            val mentionTracker = model.personSearch
            mentionTracker.state = MentionTracker.State.NEUTRAL
            // Resets the tracked selection to the empty range at position 0, the same shape
            // onMentionIconClick treats as an insertion point.
            mentionTracker.selection = IntRange(0, 0)
            model.draftStorage.preferences.edit()
                .remove(SharedKey.SHARED_KEY_CREATE_POST_URL_HISTORY.name)
                .remove(SharedKey.SHARED_KEY_CREATE_POST_MESSAGE.name)
                .apply()
            model.disposables.dispose(null)
        }
    }

    /**
     * These overrides forward the AutoDisposable contract to the delegate, so subscriptions,
     * tagged replacements and children share one lifetime that ends in dispose().
     */
    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, replaceTag: String?) {
        autoDisposeDelegate.add(disposable, replaceTag)
    }

    override fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }

    /**
     * Member extension usable only inside this class, as with the subscriptions in onCreate,
     * onSelectedPhotoClick and onPrepareOptionsMenu.
     */
    override fun Disposable.autoDispose() {
        autoDisposeDelegate.autoDispose(this)
    }

    override fun Disposable.autoDispose(replaceTag: String?) {
        autoDisposeDelegate.autoDispose(this, replaceTag)
    }

    override fun dispose() {
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(replaceTag: String?) {
        autoDisposeDelegate.dispose(replaceTag)
    }

}

/**
 * Fills the fields from the app-wide graph: the draft model and the own profile, the send and update use cases
 * over the post API, and the screen's helpers (image loader, user status, action logger, person search, intents,
 * release features, linked-person count, push messaging).
 */
private fun CreatePostActivity.injectFromAppComponent() {
    val component = ComponentHolder.getComponent()
    model = component.createPostModel()
    myProfile = component.myProfile()
    sendPostUseCase = component.sendPostUseCase()
    // Built here, not taken from the component; the edit-result filter in onCreate compares events
    // with this field, so updates must run through this instance to be seen.
    updatePostUseCase = PostMessageUpdater(component.useCaseDispatcher(), component.postApi(), component.realmProvider())
    useCaseDispatcher = component.useCaseDispatcher()
    eightImageLoader = component.eightImageLoader()
    userStatusStore = component.fileStorage
    actionLogger = component.actionLogger
    searchableEightPersonStorage = component.personSearchStore()
    activityIntentResolver = component.activityIntentResolver
    feature = component.navigator
    linkedPersonCountStore = component.linkedPersonCount()
    airshipUtil = component.airshipUtil
}
