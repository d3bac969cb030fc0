/*
 * Runs the screen where the user writes a message, with mentions, for sharing an event post, and
 * then sends it. onCreate fills the dependencies from the app-wide graph, sets up the toolbar,
 * restores any saved message, wires up the mention editor and listens for the send use case's
 * success events. The share menu item builds the send data from the launch target's post ID and
 * the item store's message. When the send succeeds, the screen logs, shows a toast, returns
 * RESULT_OK and finishes. The message is saved across recreation under one bundle key, and
 * subscriptions are held by a delegate that onDestroy disposes.
 */
package net.dorviria.component.createPost.ui.eventSharePost

import app.actionlog.ActionLogger
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import createpost2.EmptyMarker
import androidx.appcompat.app.AppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.disposables.Disposable
import app.di.factories.EventParticipantsController as NoOpActions
import eventpreview.EventPreviewItem
import app.feed3.NoOpListener
import javax.inject.Inject
import mention.MentionInitializer
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.views.ColoredJoinTextView
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.createPost.ui.ContentAreaScrollView
import net.dorviria.component.createPost.ui.createPostModel
import net.dorviria.domain.createEventSharePost.Target
import app.feed.mention.EventIdMentionSender
import app.feed.mention.MentionableMessageSender
import app.feed.mention.PostIdMentionSender
import app.feed.mention.PostIdMentionTarget
import app.view.UiUtils
import app.dispatch5.UseCase
import app.factory.UserIconBinder
import app.mention2.MentionSpanStyler
import net.dorviria.domain.mention.MentionableMessage

class CreateEventSharePostActivity : AppCompatActivity(), AutoDisposable,
    AlertDialogFragment.DialogCallbacks {

    @Inject
    lateinit var userIconImageBinder: UserIconBinder

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var updateMentionableMessageUseCase: MentionableMessageSender

    @Inject
    lateinit var loadEventSharePostUseCase: PostIdMentionSender

    /**
     * Gives out the message being composed, both for onSaveInstanceState and for createSendData.
     */
    @Inject
    lateinit var createEventSharePostItemStore: NoOpListener

    @Inject
    lateinit var updateCreateEventSharePostItemEventIdUseCase: EventIdMentionSender

    /**
     * Its scope's state flow is what onCreate watches to learn that a send has succeeded.
     */
    @Inject
    lateinit var sendEventSharePostUseCase: PostIdMentionTarget

    @Inject
    lateinit var eventPartsBinder: NoOpActions

    @Inject
    lateinit var mentionInitializer: MentionInitializer

    /**
     * Holds every subscription registered through autoDispose until dispose runs in onDestroy.
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()

    /**
     * Read from the launching intent on first access; the !! throws if the intent carries no
     * Target under EXTRA_KEY_TARGET. The first read happens in injectFromAppComponent during
     * onCreate.
     */
    internal val target: Target by lazy {
        intent.getParcelableExtra<Target>(EXTRA_KEY_TARGET)!!
    }

    /**
     * Like the other lazy views, this looks up its view on first access, so it must not be touched
     * before setContentView in onCreate.
     */
    private val profileImage: CircleImageView by lazy {
        findViewById<CircleImageView>(R.id.profile_image)
    }

    private val userNameText: ColoredJoinTextView by lazy {
        findViewById<ColoredJoinTextView>(R.id.create_post_user_name)
    }

    private val editText: MentionableEditText by lazy {
        findViewById<MentionableEditText>(R.id.edit_text)
    }

    private val mentionCandidates: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.mention_candidates)
    }

    private val contentArea: ContentAreaScrollView by lazy {
        findViewById<ContentAreaScrollView>(R.id.edit_content_area)
    }

    private val eventArea: View by lazy {
        findViewById<View>(R.id.optional_area)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before anything reads the injected fields, including mentionInitializer and
        // sendEventSharePostUseCase further down in this method.
        injectFromAppComponent()
        setContentView(R.layout.activity_create_event_share_post)

        setSupportActionBar(this.findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(
            supportActionBar,
            true,
            R.string.on_air_event_post_share_created_event_title
        )

        // After recreation the saved message comes back (the edit text keeps no state of its own):
        // its text, mentions marked, set before the mention watchers are added, and the message
        // itself, mentions included, in the mention controller that the item store reads.
        savedInstanceState?.getParcelable<MentionableMessage>(SAVE_KEY_MENTIONABLE_MESSAGE)?.let {
            editText.setText(it.renderWith(MentionSpanStyler(this)))
            mentionInitializer.composer.mentionController.setPendingMessage(it)
        }
        mentionInitializer.initialize(editText, mentionCandidates, contentArea)
        // The scope can carry events from other use cases, so the identity check keeps only this
        // instance's events, and ofType passes only Success. The subscription is tied to the
        // delegate and ends when onDestroy disposes it.
        sendEventSharePostUseCase.scope.stateFlow()
            .filter { it.useCase === sendEventSharePostUseCase }
            .ofType(UseCase.UseCaseEvent.Success::class.java)
            .subscribe { onPostSucceeded(it) }
            .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_event_share_post, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the success subscription so that onPostSucceeded cannot run on a destroyed
        // activity.
        this.dispose()
    }

    /**
     * Only the positive button of the cancel dialog, matched by DIALOG_TAG_CREATED_EVENT_CANCEL,
     * logs and closes the screen. Other tags or buttons are ignored.
     */
    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isCheckboxChecked: Boolean) {
        if (DIALOG_TAG_CREATED_EVENT_CANCEL == tag && DialogInterface.BUTTON_POSITIVE == which) {
            actionLogger.showStringResource(R.string.action_log_activity_create_post_tap_cancel_button)
            finish()
        }
    }

    /**
     * Dismissing the dialog leaves the screen and its draft as they are.
     */
    override fun onDialogCancelled(tag: String?, args: Bundle?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation is logged as a cancel and closes the screen. Share starts the send and
        // waits for the Success event rather than finishing here. Other items go to the default
        // handling.
        val shouldBeConsumed = when (item.itemId) {
            android.R.id.home -> {
                actionLogger.showStringResource(R.string.action_log_activity_create_post_tap_cancel_button)
                finish()
                true
            }
            R.id.share -> {
                actionLogger.showStringResource(R.string.action_log_activity_create_post_tap_post_button)

                // The send is asynchronous; finishing happens only in onPostSucceeded, so a send
                // that never succeeds leaves the screen open.
                sendEventSharePostUseCase.execute(createSendData())
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }

        return shouldBeConsumed
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // mentionableMessageを保存しておく
        createEventSharePostItemStore.saveMentionableMessage(
            outState,
            SAVE_KEY_MENTIONABLE_MESSAGE
        )
    }

    override fun onBackPressed() {
        actionLogger.showStringResource(R.string.action_log_activity_create_post_tap_cancel_button)
        super.onBackPressed()
    }

    private fun onPostSucceeded(event: UseCase.UseCaseEvent.Success<*>) {
        // Because this when is used as an expression, it compiles only because these two branches
        // cover every Target. For example, Target.Edit logs the edit-complete action.
        val logResId = when (target) {
            is Target.NewCreate -> R.string.action_log_activity_create_post_post_share
            is Target.Edit -> R.string.action_log_activity_create_post_edit_post_complete
        }

        actionLogger.showStringResource(logResId)

        // The text is resolved before finish. The toast is posted to the main looper's queue, so
        // it is shown after this call returns.
        val message = getString(R.string.on_air_event_post_share_toast_posted)
        Handler(Looper.getMainLooper())
            .post {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        // Lets the calling screen see that a post was made.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Each AutoDisposable member passes straight to autoDisposeDelegate; the no-argument dispose
     * passes a null tag.
     */
    override fun add(disposable: Disposable) = autoDisposeDelegate.add(disposable)

    override fun add(disposable: Disposable, tag: String?) = autoDisposeDelegate.add(disposable, tag)

    override fun addChild(child: AutoDisposable) = autoDisposeDelegate.addChild(child)

    override fun Disposable.autoDispose() = autoDisposeDelegate.autoDispose(this)

    override fun Disposable.autoDispose(tag: String?) = autoDisposeDelegate.autoDispose(this, tag)

    override fun dispose() = autoDisposeDelegate.dispose(null)

    override fun dispose(tag: String?) = autoDisposeDelegate.dispose(tag)

    /**
     * Pairs the post ID from the launch target with the message the item store reads from the
     * mention controller at the moment of sending.
     */
    private fun createSendData(): PostIdMentionTarget.Key2 {
        val shareTargetPostId = target.shareTargetPostId
        return PostIdMentionTarget.Key2(
            shareTargetPostId = shareTargetPostId,
            mentionableMessage = createEventSharePostItemStore.mentionableMessage,
        )
    }

    companion object {
        /**
         * Marks the cancel confirmation dialog so that onDialogClicked acts only on its buttons.
         */
        private const val DIALOG_TAG_CREATED_EVENT_CANCEL = "DIALOG_TAG_CREATED_EVENT_CANCEL"

        private const val EXTRA_KEY_TARGET = "EXTRA_KEY_TARGET"
        /**
         * Shared by onSaveInstanceState and onCreate to store and restore the message.
         */
        private const val SAVE_KEY_MENTIONABLE_MESSAGE = "SAVE_KEY_MENTIONABLE_MESSAGE"
    }

    /**
     * Passes null to the icon binder and clears the user name text.
     */
    private fun clearUserIcon(event: EmptyMarker) {
        userIconImageBinder.bindIcon(profileImage, null, null)
        userNameText.setText(null as CharSequence?)
    }

    private fun setEditTextHint(hint: String?) {
        editText.setHint(hint)
    }

    /**
     * Makes the event area visible, then has the binder fill it with the given preview item.
     */
    private fun showEventArea(event: EventPreviewItem) {
        eventArea.visibility = View.VISIBLE
        eventPartsBinder.bind(eventArea, event)
    }
}

/**
 * Fills the fields from the app-wide graph: the action logger, and a post composer (as the other
 * create-post screens build it) for the mention editor and the message the item store sends, and
 * the send (EventSharePost, the screen's event posted over the post API).
 * Not filled, because the app-wide graph holds nothing to build them from: the use cases over
 * app.feed.mention's MentionableMessageSender / PostIdMentionSender / EventIdMentionSender
 * (no implementation in the tree, and no caller in this screen), and the user icon
 * and event preview binders (both need the own-profile icon store, useroption.BitmapStream, which
 * the graph does not hold).
 */
private fun CreateEventSharePostActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    val composer = component.createPostModel()
    actionLogger = component.actionLogger
    mentionInitializer = MentionInitializer(composer)
    // Points the item store at the same mention controller that MentionInitializer uses, so the
    // saved and sent message is the one the editor composes.
    createEventSharePostItemStore = NoOpListener().also { it.messageSource = composer.mentionController }
    // Only a new post passes an event ID; for Target.Edit the safe cast gives null. Reading target
    // here needs the launching intent, which is already available in onCreate.
    sendEventSharePostUseCase = app.feed.mention.EventSharePost(
        component.useCaseDispatcher(), component.postApi(), app.feed.ads.FeedRepository(component.realmProvider()),
        (target as? Target.NewCreate)?.eventId
    )
}
