/*
 * Shows the detail screen for one post. It reads the post id, a show-comment-input flag and the
 * source notification kind from the launching intent, binds the adapter subscriptions to the
 * content view and starts the post load. It watches the shared use case dispatcher: a 404 from the
 * post or comment load becomes a not-found dialog whose dismissal closes the screen, and a success
 * of the DeletePostUseCase alias closes it directly. The comment-input flag is kept by the Pikkel
 * state delegate, and the mention editor keeps its own state in the same bundle.
 */
package net.dorviria.component.postDetail.ui.postDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.actionlog.NotificationKindLogger as NotificationActionLogger
import api.client.ApiException
import app.view.ReleaseFeatureGate as ReleaseFeature
import app.common.setUpActionBar
import app.mention.CommentInputStateStore
import app.mention.PostDetailShowActionLogger
import app.mention.ShowCommentInputUseCase
import app.navigation3.NavigationIntents as ActivityIntentResolver
import com.yamamotoj.pikkel.PikkelDelegate
import com.yamamotoj.pikkel.Pikkel as PikkelHost
import app.post.action.PostLikeAction as DeletePostUseCase
import app.post.action.PostUpdateAction as GetPostUseCase
import app.post.action.PostDetailFetchAction as LoadPostCommentsUseCase
import app.post.item.PostItemSource as PostItemStore
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import disposal.bindToLifecycle
import app.rx.dispatch.mapNotNull
import app.deeplink.runDelayed
import app.dispatch5.UseCase
import app.dispatch5.UseCaseDispatcher
import dagger.android.support.DaggerAppCompatActivity
import di.providers.MentionEditor
import di.providers.PostDetailAdapterSubscriptions
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.showOkWithFragment
import notification.type.NotificationType as FirebaseMessageKind
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.post.PostId

class PostDetailActivity : DaggerAppCompatActivity(), PikkelHost by PikkelDelegate(), CommentInputStateStore.CommentInputStateRepository,
    AutoDisposable by AutoDisposeDelegate(), AlertDialogFragment.DialogCallbacks {
    /**
     * Read lazily from the extra put by createIntent; the non-null assertion means callers must
     * supply a non-null id before onCreate first reads this at the post load.
     */
    val postId: PostId by lazy {
        intent.getParcelableExtra<PostId>(RECEIVE_KEY_POST_ID)!!
    }

    /**
     * NONE marks a launch that did not come from a notification; the notification log in onCreate
     * and the splash relaunch in finish both branch on this value.
     */
    private val srcNotificationKind: FirebaseMessageKind by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_SRC_NOTIFICATION_KIND) as FirebaseMessageKind
    }

    @Inject
    lateinit var binder: PostDetailAdapterSubscriptions

    @Inject
    lateinit var mentionEditor: MentionEditor

    @Inject
    lateinit var notificationActionLogger: NotificationActionLogger

    @Inject
    lateinit var getPostUseCase: GetPostUseCase

    @Inject
    lateinit var useCaseDispatcher: UseCaseDispatcher

    @Inject
    lateinit var postItemStore: PostItemStore

    @Inject
    lateinit var feature: ReleaseFeature

    @Inject
    lateinit var postDetailShowActionLogger: PostDetailShowActionLogger

    @Inject
    lateinit var showCommentInputUseCase: ShowCommentInputUseCase

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    /**
     * Held by the Pikkel state delegate, so saveInstanceState writes it into the bundle and
     * restoreInstanceState reads it back.
     */
    override var commentInputState: Boolean by state(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The intent value is assigned before restoreInstanceState runs, so when a saved bundle
        // exists the restored value replaces the intent value.
        commentInputState = intent.getBooleanExtra(RECEIVE_KEY_SHOW_COMMENT_INPUT, false)
        restoreInstanceState(savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_detail)

        val toolbar = findViewById<Toolbar>(
            R.id.tool_bar
        )
        setSupportActionBar(toolbar)
        setUpActionBar(
            supportActionBar,
            true,
            R.string.v8_activity_post_detail_title_string
        )
        // Reads from the same bundle that onSaveInstanceState fills through
        // mentionEditor.saveState.
        mentionEditor.restoreState(savedInstanceState)
        addChild(binder)
        binder.bind(findViewById(android.R.id.content))
        getPostUseCase.execute(postId)
        // The block runs after 100 ms and reads commentInputState at that moment, so it sees the
        // value after any restoration above.
        runDelayed(100L) { val activity: PostDetailActivity = this
            if (activity.commentInputState) {
                activity.showCommentInputUseCase.execute()
            }
        }
        // 失敗
        useCaseDispatcher.stateFlow()
            .filter { it.useCase is GetPostUseCase || it.useCase is LoadPostCommentsUseCase }
            .filter { it is UseCase.UseCaseEvent.Error }
            .ofType(UseCase.UseCaseEvent.Error::class.java)
            .filter { (it.throwable as? ApiException)?.statusCode == 404 }
            .toObservable()
            .bindToLifecycle(this)
            .subscribe {
                // Only Error events from GetPostUseCase or LoadPostCommentsUseCase whose throwable
                // is an ApiException with status 404 reach here; other errors and other status
                // codes are never marked handled by this subscription.
                it.handled = true
                showNotFoundDialog()
            }
            .autoDispose()
        // 成功
        useCaseDispatcher.stateFlow()
            .filter { it.useCase is DeletePostUseCase && it is UseCase.UseCaseEvent.Success<*> }
            .subscribe { finish() }
            .autoDispose()

        // Guarded by a null bundle so the notification kind is logged on a fresh start but not
        // again when the activity is recreated.
        if (savedInstanceState == null && srcNotificationKind != FirebaseMessageKind.NONE) {
            notificationActionLogger.logNotificationKind(srcNotificationKind)
        }
        if (savedInstanceState == null) {
            // firstOrError takes the first change whose getOrNull is non-null, sends one show log
            // for it and then completes; the null-bundle check keeps this to once per launch.
            postItemStore.observeChanges()
                .mapNotNull { it.getOrNull() }
                .firstOrError()
                .subscribe { postDetailShowActionLogger.sendShowLog(it) }
                .autoDispose()
        }
    }

    /**
     * Uses the tag that both dialog callbacks match, so pressing a button or cancelling the dialog
     * finishes the activity.
     */
    private fun showNotFoundDialog() {
        showOkWithFragment(
            supportFragmentManager,
            null,
            R.string.v8_activity_post_detail_dialog_not_found_comment_title_string,
            R.string.v8_activity_post_detail_dialog_not_found_comment_message_string,
            DIALOG_TAG_ERROR_NOT_FOUND_ERROR
        )
    }

    /**
     * Writes Pikkel state and mention editor state, mirroring the two restore calls in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
        mentionEditor.saveState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions registered through autoDispose in onCreate.
        dispose()
    }

    /**
     * Cancelling the not-found dialog leaves the screen, the same as clicking it below; other tags
     * are ignored.
     */
    override fun onDialogCancelled(dialogTag: String?, extra: Bundle?) {
        when (dialogTag) {
            DIALOG_TAG_ERROR_NOT_FOUND_ERROR -> finish()
        }
    }

    override fun onDialogClicked(dialogTag: String?, extra: Bundle?, which: Int, isCheckboxChecked: Boolean) {
        when (dialogTag) {
            DIALOG_TAG_ERROR_NOT_FOUND_ERROR -> finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button goes through the overridden finish, so the notification relaunch
            // applies here as well.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every close path here (up button, not-found dialog, the success event) lands in this method;
     * for a notification launch it calls feature.load and starts the splash intent for the
     * contacts initial view before the activity itself finishes.
     */
    override fun finish() {
        if (srcNotificationKind != FirebaseMessageKind.NONE) {
            val mainIntents = activityIntentResolver.mainIntents
            feature.load()
            startActivity(
                mainIntents.newSplashIntentForInitialView(MainActivityInitialViewKind.Contacts)
            )
        }
        super.finish()
    }

    companion object {
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        private const val DIALOG_TAG_ERROR_NOT_FOUND_ERROR = "DIALOG_TAG_ERROR_NOT_FOUND_ERROR"
        /**
         * The key value is not the constant's name, so extras must be written and read through
         * this constant, as createIntent and the lazy property do.
         */
        private const val RECEIVE_KEY_SRC_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"
        private const val RECEIVE_KEY_SHOW_COMMENT_INPUT = "RECEIVE_KEY_SHOW_COMMENT_INPUT"

        /**
         * Builds the launch intent whose three extras are read back by postId, srcNotificationKind
         * and onCreate.
         */
        fun createIntent(
            context: Context,
            postId: PostId?,
            showCommentInput: Boolean,
            srcNotificationKind: FirebaseMessageKind
        ): Intent {
            return Intent(context, PostDetailActivity::class.java)
                .putExtra(RECEIVE_KEY_POST_ID, postId)
                .putExtra(RECEIVE_KEY_SHOW_COMMENT_INPUT, showCommentInput)
                .putExtra(RECEIVE_KEY_SRC_NOTIFICATION_KIND, srcNotificationKind)
        }
    }
}
