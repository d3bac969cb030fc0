/*
 * Shows a reminder for one news item, found in Realm by the id in the intent, and lets the user
 * accept or reject it through InvitationResponseUseCase. The companion builds the intents; the
 * notification variant also adds clear-top and extras that make the screen log the notification
 * kind once and open SplashActivity when it finishes. onCreate injects dependencies and loads the
 * user's own profile. It then either shows a toast and closes when no item matches, or hands the
 * root view, profile, item and two answer callbacks to UpdateRequestCard. The injected Realm
 * instance stays open until onDestroy closes it.
 */
package net.dorviria.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import app.actionlog.NotificationKindLogger
import app.image.glide.ImageLoader2
import app.mapping2.InvitationResponseUseCase
import app.navigation3.NavigationIntents
import app.cardupdate.UpdateRequestCard
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.UiUtils
import io.realm.Realm
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.store.profile.MyProfile
import net.dorviria.ui.splash.SplashActivity
import notification.type.NotificationType

class CardUpdateRemindActivity : EightBaseActivity(), AutoDisposable by AutoDisposeDelegate() {

    companion object {
        /**
         * Private because only newIntentFromNotification sets it; finish() reads it to decide on
         * the splash launch.
         */
        private const val RECEIVE_KEY_START_FROM_NOTIFICATION = "RECEIVE_KEY_START_FROM_NOTIFICATION"
        const val RECEIVE_KEY_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"
        const val RECEIVE_NEWS_ID = "RECEIVE_NEWS_ID"

        @JvmStatic
        fun newIntent(context: Context, newsId: String) = Intent(context, CardUpdateRemindActivity::class.java)
            .apply { putExtra(RECEIVE_NEWS_ID, newsId) }

        /**
         * Builds on newIntent, so the news id extra is always present; the kind is read back by
         * srcNotificationKind.
         */
        @JvmStatic
        fun newIntentFromNotification(
            context: Context,
            newsId: String,
            firebaseMessageKind: NotificationType
        ) = newIntent(context, newsId)
            .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
            .apply { putExtra(RECEIVE_KEY_START_FROM_NOTIFICATION, true) }
            .apply { putExtra(RECEIVE_KEY_NOTIFICATION_KIND, firebaseMessageKind) }
    }

    private lateinit var profile: MyProfile

    /**
     * Null when the extra is absent, which happens for newIntent, or when it is not a
     * NotificationType; in that case nothing is logged.
     */
    private val srcNotificationKind: NotificationType? by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_KIND) as? NotificationType

    }

    @Inject lateinit var eightImageLoader: ImageLoader2
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var realm: Realm
    @Inject lateinit var peopleMeUseCase: InvitationResponseUseCase
    @Inject lateinit var notificationActionLogger: NotificationKindLogger

    override fun finish() {
        // A reminder opened from a notification hands over to SplashActivity on close, whether it
        // closes through the up button, a missing item or any other call to finish().
        if (intent.getBooleanExtra(RECEIVE_KEY_START_FROM_NOTIFICATION, false)) {
            startActivity(SplashActivity.newIntent(this))
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject
        injectFromAppComponent()

        setContentView(R.layout.activity_card_update_remind)

        // A null saved state means first creation, so a recreated activity does not log the same
        // notification twice.
        if (savedInstanceState == null) srcNotificationKind?.let { notificationActionLogger.logNotificationKind(it) }

        // tool bar
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_card_update_request_title)

        val newsId = intent.getStringExtra(RECEIVE_NEWS_ID)
        // Assigned before the lookup so the profile is ready when UpdateRequestCard is built.
        profile = myProfileFromAppComponent()

        val query = realm.where(RealmNewsItem::class.java)
        query.equalTo("newsId", newsId)
        // findFirst gives null when no stored item has this newsId; that case is handled next.
        val item = query.findFirst()

        item ?: run {
            // ニュースが見つからない場合
            val errorMessage = getString(R.string.v8_activity_link_request_approval_request_failed_string)
            val mainLooper = Looper.getMainLooper()
            // The toast is queued on the main looper and runs after onCreate returns, by which
            // time finish() has already been called.
            Handler(mainLooper).post { Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show() }
            finish()
            // Returning here skips building the card, so no view is bound to a missing item.
            return@onCreate
        }

        // The first lambda sends ACCEPT and the second sends REJECT; they are passed in that order
        // together with the image loader.
        addChild(
            UpdateRequestCard(
                findViewById<View>(R.id.root),
                profile,
                item,
                {
                    // Either answer closes the reminder and starts over from the splash screen;
                    // a failed request is ignored and the reminder stays open.
                    peopleMeUseCase
                        .respond(this, InvitationResponseUseCase.InvitationResponse.ACCEPT)
                        .subscribe({ if (!isDestroyed) finishToSplash() }, { })
                },
                {
                    // Same guard as for accepting: a result that arrives after the activity is
                    // destroyed does not try to finish it again.
                    peopleMeUseCase
                        .respond(this, InvitationResponseUseCase.InvitationResponse.REJECT)
                        .subscribe({ if (!isDestroyed) finishToSplash() }, { })
                },
                eightImageLoader
            )
        )
    }

    /**
     * After either answer the reminder closes and the app starts over from the splash screen;
     * finish() comes before startActivity, so the main screen is launched as the reminder closes.
     */
    private fun finishToSplash() {
        // super.finish() skips this class's finish() override, so the notification-only
        // SplashActivity launch does not happen here and only the resolver's splash intent is
        // started.
        super.finish()
        startActivity(activityIntentResolver.mainIntents.newSplashIntent())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears subscriptions held by the AutoDisposeDelegate; the item read from realm is no
        // longer usable after the close that follows.
        dispose()
        realm.close()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through the overridden finish(), so the notification case still leads to
            // SplashActivity; the superclass result is returned either way.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}

/**
 * Fills the screen's injected fields from the app component: image loader, intents and Realm of the
 * graph, the invitation answer over its social-account API and the notification-kind logger.
 */
private fun CardUpdateRemindActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    realm = component.realm()
    eightImageLoader = component.eightImageLoader()
    notificationActionLogger = NotificationKindLogger(component.actionLogger)
    peopleMeUseCase = InvitationResponseUseCase(component.socialAccountApi())
    activityIntentResolver = component.activityIntentResolver
}

/**
 * The own profile, read from the graph's person DAO and its profile cards (card table, the saved
 * display-card conditions and the graph's Realm).
 */
private fun myProfileFromAppComponent(): MyProfile {
    val component = app.di.ComponentHolder.getComponent()
    return MyProfile(
        component.personDao(),
        card.view.CardRepository(
            component.cardSqliteDataSource(),
            displaycard.DisplayCardConditionRepository(
                app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
            ),
            component.realmProvider()
        )
    )
}
