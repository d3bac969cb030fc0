package net.dorviria.component.createPost.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.ReleaseFeatureGate
import app.view.UiUtils
import app.sharedpost.OgpUrlPanel as PostComposer
import app.di.ComponentHolder
import app.feed3.PostComposer as PostDraftModel
import app.image.glide.ImageLoader2
import java.util.Objects
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import app.preferences.AppPreferences
import app.contact.card.PersonCountSource
import app.di.AppComponent2
import app.feed.FeedItemMapper
import app.feed.ads.AdRepository
import app.feed.ads.FeedItemList
import app.feed.ads.FeedItemsWithAds
import app.feed.ads.FeedRepository
import app.feed.ads.RealmFeedList
import app.feed.mention.MentionMessageSender
import app.feed3.FeedDataSources
import app.mapping2.SyncApiRealmHolder
import app.person.datasource.PersonSqliteRepository
import app.person2.PersonIdMatcher
import app.postdraft.PostDraftStore
import net.dorviria.domain.store.profile.MyProfile

class CreatePostUrlEditActivity : EightBaseActivity(), AutoDisposable by AutoDisposeDelegate() {
    companion object {
        private const val RECEIVE_KEY_IS_HIRING = "RECEIVE_KEY_IS_HIRING"
        fun createIntent(context: Context, isHiring: Boolean): Intent =
                Intent(context, CreatePostUrlEditActivity::class.java)
                        .putExtra(RECEIVE_KEY_IS_HIRING, isHiring)

        /** The same intent as [createIntent]; the composer opens the URL screen through this name. */
        fun newIntent(context: Context, isHiring: Boolean): Intent = createIntent(context, isHiring)
    }
    @Inject lateinit var eightImageLoader: ImageLoader2
    @Inject lateinit var model: PostDraftModel
    @Inject lateinit var sharedPreferences: AppPreferences
    @Inject lateinit var actionLogger: ActionLogger
    /**
     * Defaults to false when the intent carries no flag.
     */
    val isHiring: Boolean by lazy { intent.getBooleanExtra(RECEIVE_KEY_IS_HIRING, false) }
    /**
     * Submitting opens the hiring-post example page in an external viewer.
     */
    private val actions: PostComposer.Actions = object : PostComposer.Actions {
        override fun onSubmit() {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_create_hiring_post_example)))
            startActivity(intent)
        }
    }
    /**
     * Lazy because the content view and injected fields are only ready once onCreate has run.
     */
    private val presenter: PostComposer by lazy {
        PostComposer(this, findViewById<View>(android.R.id.content), model, isHiring, eightImageLoader, actions)
    }
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var feature: ReleaseFeatureGate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fields are filled from the component by hand here, overwriting anything injected
        // earlier; this must happen before the presenter is first used.
        injectFromAppComponent()

        setContentView(R.layout.activity_create_post_url_edit)
        UiUtils.setActionBarTitleRes(
                supportActionBar,
                true,
                if (isHiring) R.string.feed_create_post_job_title else R.string.feed_create_post_url_title
        )
        // Creates the presenter and ties its lifetime to this activity's disposables.
        addChild(presenter)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_post_url_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private var menuObserver: io.reactivex.rxjava3.disposables.Disposable? = null

    /**
     * Each time the menu is prepared a new subscription replaces the previous one; the last one
     * stays live until onDestroy disposes it.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menuObserver?.dispose()
        val menuOk = menu.findItem(R.id.menu_create_post_url_edit_ok)
        val loadingState = presenter.loadingState
        Objects.requireNonNull(loadingState)
        // The OK item's enabled state follows each value emitted by the presenter's loading state.
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver<Boolean>({ menuOk.isEnabled = it }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        Objects.requireNonNull(observer, "observer is null")
        try {
            loadingState.subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply { initCause(e) }
        }
        observer.autoDispose()
        menuObserver = observer
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                android.R.id.home -> {
                    // Going up discards the draft state, unlike the OK button, and both report
                    // RESULT_OK.
                    model.resetState()
                    setResult(Activity.RESULT_OK)
                    finish()
                    true
                }
                R.id.menu_create_post_url_edit_ok -> {
                    // Logs the done action before closing; the draft is kept for the caller.
                    actionLogger.showStringResource(R.string.action_log_activity_create_post_url_edit_done_button)
                    setResult(Activity.RESULT_OK)
                    finish()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }
}

/**
 * Fills the injected fields from the app-wide graph: the draft model, the image loader, preferences, the action
 * logger, intents and the release features.
 */
private fun CreatePostUrlEditActivity.injectFromAppComponent() {
    val component = ComponentHolder.getComponent()
    model = component.createPostModel()
    eightImageLoader = component.eightImageLoader()
    sharedPreferences = component.appPreferences()
    actionLogger = component.actionLogger
    activityIntentResolver = component.activityIntentResolver
    feature = component.navigator
}

/*
 * What the create-post screens took from the wiring graph (app/wiring, another version's graph that stays out of
 * the build), built from the app-wide graph instead.
 */

/**
 * The post draft model: the stored draft (Realm and preferences), the post and feed APIs for source posts and link
 * previews, and the person store for mention candidates. Each screen builds its own; they share the stored draft.
 */
internal fun AppComponent2.createPostModel(): PostDraftModel = PostDraftModel(
    context,
    realmProvider(),
    SyncApiRealmHolder(postApi(), realmProvider()),
    FeedDataSources(postApi(), api(api.client.FeedApi::class.java), personDao()),
    PostDraftStore(realmProvider(), sharedPreferences),
    personSearchStore()
)

/** Searchable persons of the card database (mention candidates). */
internal fun AppComponent2.personSearchStore(): PersonSqliteRepository = PersonSqliteRepository(context, notificationHelper)

/** The preferences wrapper over the graph's shared preferences and Gson. */
internal fun AppComponent2.appPreferences(): AppPreferences = AppPreferences(sharedPreferences, syncManager)

/**
 * The own profile, read from the graph's person DAO and its profile cards (card table, the saved display-card
 * conditions and the graph's Realm).
 */
internal fun AppComponent2.myProfile(): MyProfile = MyProfile(
    personDao(),
    card.view.CardRepository(
        cardSqliteDataSource(),
        displaycard.DisplayCardConditionRepository(appPreferences()),
        realmProvider()
    )
)

/** Number of linked persons (cards and persons of the local database). */
internal fun AppComponent2.linkedPersonCount(): PersonCountSource = PersonCountSource(cardSqliteDataSource(), personDao())

/**
 * Sends a new post over the post API; the answer is stored in the Realm feed. The feed list (stored posts with
 * the feed's ads) is built over the same Realm.
 */
internal fun AppComponent2.sendPostUseCase(): MentionMessageSender = MentionMessageSender(
    useCaseDispatcher(),
    context,
    postApi(),
    FeedItemsWithAds(
        RealmFeedList(realmProvider(), FeedItemMapper(context, PersonIdMatcher(personIdRawValueRepository))),
        FeedItemList(AdRepository())
    ),
    FeedRepository(realmProvider()),
    countryDependentSettings
)
