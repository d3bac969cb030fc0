/*
 * Shows a person's friend card detail screen: a card list, a memo backdrop bottom sheet and a memo
 * button, each run by an injected binder or query object. createIntent packs the person id and the
 * notification kind that opened the screen, and lazy properties read them back from the intent.
 * onCreate logs the entry and starts the person loads only on a fresh start; after a restore it
 * only replays the saved backdrop state. Binders are registered with addChild and subscriptions
 * with autoDispose, and onDestroy disposes them all. Successful events from the shared use-case
 * dispatcher either close the screen or show a toast.
 */
package net.dorviria.component.personDetail.ui.friend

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import app.backdrop.BackdropStateSource
import callbacks.BackdropStateStore
import app.person2.PersonProfileSource as PersonProfileStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.view.ReleaseFeatureGate
import app.view.applyActionBarDefaults
import dagger.android.support.DaggerAppCompatActivity
import app.dispatch.PersonFavoriteUseCase
import airship.AutoDisposeHost
import javax.inject.Inject
import app.listeners.PersonSkillHost
import app.backdrop.ui.BackdropBinder
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment
import net.dorviria.domain.backdrop.BackdropState
import notification.type.NotificationType as FirebaseMessageKind
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.tag.TagId
import app.person2.StringSource
import person.query.ConditionalPersonQuery
import person.query.PersonSkillQuery
import person.query.FriendCardQuery as PersonStatusQuery
import person.query.PersonSyncQuery
import reactive.filterSuccess
import rxinterop.observe
import app.webview.value
import app.background.SendSecurityLogUseCase
import label.DetachLabelFromPersonUseCase as SkillRemovedEvent
import app.tag.ui.TagItemBinder
import app.ui.MemoButtonBinder
import app.ui.MemoHeaderBinder
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase

class FriendCardDetailActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(), AutoDisposeHost, TagItemBinder.TagActions, MemoButtonBinder.MemoActions, TakeMemoPhotoFragment.Listener {

    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val RECEIVE_KEY_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"
        private const val RECEIVE_KEY_NOTIFICATION_ACTION_ID = "RECEIVE_KEY_NOTIFICATION_ACTION_ID"
        private const val SAVE_KEY_BACKDROP_STATE = "SAVE_KEY_BACKDROP_STATE"

        /**
         * Only EVENT_ABOUT_PERSON stores an action id, as its raw Long value, and there a null
         * actionId throws at the !!. For every other kind, require throws IllegalArgumentException
         * unless actionId is null. For example, NONE with a null id passes, but NONE with a
         * non-null id fails.
         */
        fun createIntent(context: Context, personId: PersonId, notificationKind: FirebaseMessageKind, actionId: ActionId?): Intent {
            val intent = Intent(context, FriendCardDetailActivity::class.java)
            intent.putExtra(RECEIVE_KEY_PERSON_ID, personId)
            intent.putExtra(RECEIVE_KEY_NOTIFICATION_KIND, notificationKind)
            when (notificationKind) {
                FirebaseMessageKind.EVENT_ABOUT_PERSON -> intent.putExtra(RECEIVE_KEY_NOTIFICATION_ACTION_ID, actionId!!.value)
                else -> require(actionId == null)
            }
            return intent
        }
    }

    @Inject lateinit var feature: ReleaseFeatureGate
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var friendCardDetailAdapter: FriendCardDetailAdapter
    @Inject lateinit var loadFriendCardForPersonDetailUseCase: PersonStatusQuery
    @Inject lateinit var loadGalriLiaListUseCase: PersonSkillQuery
    @Inject lateinit var updateRecentAccessUseCase: PersonSyncQuery
    @Inject lateinit var sendSecurityLogUseCase: SendSecurityLogUseCase
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var notificationActionLogger: NotificationKindLogger
    @Inject lateinit var memoBackDropBinder: BackdropBinder
    @Inject lateinit var backdropStateStore: BackdropStateSource
    @Inject lateinit var saveBackdropStateUseCase: BackdropStateStore
    @Inject lateinit var memoFloatingActionButtonBinder: MemoButtonBinder
    @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher
    @Inject lateinit var getPersonProfileShareStateUseCase: ConditionalPersonQuery
    @Inject lateinit var personNameStore: StringSource
    @Inject lateinit var personDetailToolbarBinder: MemoHeaderBinder
    @Inject lateinit var personDetailMemoCountStore: PersonProfileStore

    /**
     * Pins the JVM getter name of this internal property. The id is read once from the intent, and
     * the !! makes a missing extra throw on first access.
     */
    @get:JvmName("getPersonId\$component_person_detail_eightRelease")
    internal val personId by lazy { intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID)!! }

    /**
     * The cast is to a non-null type, so an intent without this extra throws on first access.
     * finish reads this value, so every close path depends on it.
     */
    private val srcNotificationKind by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_KIND) as FirebaseMessageKind
    }

    /**
     * Null unless the intent was built for EVENT_ABOUT_PERSON; the stored Long is wrapped back
     * into an ActionId.
     */
    private val srcNotificationActionId by lazy {
        (intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_ACTION_ID) as Long?)?.let {
            ActionId(it)
        }
    }

    /**
     * Lazy because the view only exists after setContentView; onCreate's bindBottomSheet call is
     * its first access.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.back_drop_content))
    }

    /**
     * After the normal finish, a screen opened with any kind other than NONE calls feature.onPause
     * and then starts the main screen on its Contacts view. The home button and a
     * PersonFavoriteUseCase success both close the screen through here.
     */
    override fun finish() {
        super.finish()
        if (srcNotificationKind != FirebaseMessageKind.NONE) {
            activityIntentResolver.companyIntents.let {
                feature.onPause()
                startActivity(it.createMainIntent(MainActivityInitialViewKind.Contacts))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_detail)

        setSupportActionBar(findViewById(R.id.tool_bar))
        // Each name the store emits rebinds the toolbar header via updateToolbarTitle.
        personNameStore.observe()
                .subscribe { updateToolbarTitle(it) }
                .autoDispose()
        findViewById<ImageView>(R.id.action_bar_icon).apply {
            visibility = View.VISIBLE
            setOnClickListener { showMenu() }
        }

        memoBackDropBinder.bindBottomSheet(bottomSheetBehavior)
        addChild(memoBackDropBinder)

        supportActionBar.applyActionBarDefaults(true, "")

        // Checking savedInstanceState keeps a configuration change from logging the same entry
        // twice. EVENT_ABOUT_PERSON logs a screen view with its action id, NONE logs nothing, and
        // every other kind is logged by kind.
        if (savedInstanceState == null) when (srcNotificationKind) {
            FirebaseMessageKind.NONE -> {}
            FirebaseMessageKind.EVENT_ABOUT_PERSON -> actionLogger.logScreenView(srcNotificationActionId!!)
            else -> notificationActionLogger.logNotificationKind(srcNotificationKind)
        }

        // On a fresh start this shows the memo fragment and runs the four person queries with
        // personId. On a restore, only the backdrop state is pushed back from the bundle, falling
        // back to HIDDEN when none was saved.
        if (savedInstanceState == null) {
            PersonDetailMemoFragment.show(supportFragmentManager)
            feature.onDestroy()
            loadFriendCardForPersonDetailUseCase.execute(personId)
            updateRecentAccessUseCase.execute(personId)
            loadGalriLiaListUseCase.execute(personId)
            getPersonProfileShareStateUseCase.execute(personId)
        } else {
            savedInstanceState.getBackdropState().let {
                saveBackdropStateUseCase.execute(it)
            }
        }

        // The adapter is attached to the card list and then registered as a child, so it is
        // disposed along with this activity.
        findViewById<RecyclerView>(R.id.card_list).let {
            it.adapter = friendCardDetailAdapter
        }.run {
            addChild(friendCardDetailAdapter)
        }

        findViewById<View>(R.id.memo_button).run {
            memoFloatingActionButtonBinder.bindCreateButton(this)
        }.run {
            addChild(memoFloatingActionButtonBinder)
        }

        // filterSuccess passes only successful use-case events, and bindTo(this) ties the stream
        // to this activity.
        useCaseDispatcher.stateFlow().filterSuccess().toObservable().bindTo(this)
                .subscribe { handleSkillTagResult(it) }
                .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Writes the store's current backdrop state so that getBackdropState can read it back in
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SAVE_KEY_BACKDROP_STATE, backdropStateStore.value)
    }

    /**
     * super.onBackPressed is not called, so the default finish on back does not happen here; the
     * backdrop binder handles the press.
     */
    override fun onBackPressed() {
        memoBackDropBinder.handleBackPress()
    }

    /**
     * Both memo callbacks expand the backdrop by writing EXPANDED to the backdrop state store.
     */
    override fun onMemoAdded() {
        saveBackdropStateUseCase.execute(BackdropState.EXPANDED)
    }

    override fun showMemoList() {
        saveBackdropStateUseCase.execute(BackdropState.EXPANDED)
    }

    /**
     * Adds the photo fragment with an empty tag and no container view.
     */
    override fun startMemoCreate() {
        supportFragmentManager.beginTransaction()
            .add(TakeMemoPhotoFragment(), "")
            .commit()
    }

    /**
     * Shows the menu fragment, added with an empty tag and no container view.
     */
    private fun showMenu() {
        supportFragmentManager.beginTransaction()
                .add(FriendCardDetailMenuFragment(), "")
                .commit()
    }

    /**
     * Logs a fixed action code first. Then it replaces the whole content root with a delete
     * fragment for this person and tag, without adding the transaction to the back stack.
     */
    override fun deleteTagTagging(tagId: TagId) {
        actionLogger.logIntCode(999020051)
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TagDeleteFragment.newInstance(personId, tagId))
                .commit()
    }

    /**
     * A bundle without a saved value yields HIDDEN, so a restore never passes null to the state
     * store.
     */
    private fun Bundle.getBackdropState(): BackdropState {
        return when (val value = getParcelable<BackdropState?>(SAVE_KEY_BACKDROP_STATE)) {
            null -> BackdropState.HIDDEN
            else -> value
        }
    }

    private fun updateToolbarTitle(name: String) {
        personDetailToolbarBinder.bindHeader(findViewById(android.R.id.content), name)
    }

    /**
     * A PersonFavoriteUseCase success sends a security log with a fixed action id and this person,
     * then closes the screen. PersonSkillHost or SkillRemovedEvent successes show a short toast,
     * posted to the main looper with the message read beforehand. Successes from any other use
     * case are ignored.
     */
    private fun handleSkillTagResult(result: UseCase.UseCaseEvent.Success<*>) {
        when (result.useCase) {
            is PersonFavoriteUseCase -> {
                sendSecurityLogUseCase.execute(
                    ActionId(165_010_070),
                    personId
                )
                finish()
            }
            is PersonSkillHost, is SkillRemovedEvent -> {
                val message = getString(R.string.skill_tag_removed)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
