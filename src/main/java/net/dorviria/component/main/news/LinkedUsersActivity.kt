/*
 * Shows the users linked to one news item as a list and opens a person's detail screen when a row
 * is tapped. Callers build the launch intent with createIntent, which stores the news id and the
 * notification kind that led here. onCreate logs that kind, sets up the toolbar and attaches the
 * injected adapter to the list. The adapter is also registered for disposal, which onDestroy
 * triggers.
 */
package net.dorviria.component.main.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import app.actionlog.NotificationKindLogger
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui3.UserItemRenderer
import app.view.ReleaseFeatureGate
import app.view.UiUtils

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import net.eightapp.R
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.person.PersonId

import notification.type.NotificationType

class LinkedUsersActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(), UserItemRenderer.TapListener {

    /**
     * The non-null assertion makes a launch without this extra throw on first access; createIntent
     * always sets it.
     */
    val newsId: NewsId by lazy { intent.getParcelableExtra<NewsId>(RECEIVE_KEY_NEWS_ID)!! }

    /**
     * A missing extra yields null, and casting null to a non-null type throws, so callers must
     * pass a kind, using NONE when there is none.
     */
    private val srcNotificationKind: NotificationType by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_KIND) as NotificationType
    }

    private val linkedUserList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.linked_user_list) }

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var feature: ReleaseFeatureGate

    @Inject
    lateinit var linkedUserListAdapter: LinkedUserListAdapter

    @Inject
    lateinit var notificationActionLogger: NotificationKindLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_linked_users)

        // A saved state means the activity is being recreated, for example after rotation, so the
        // kind is logged only on the first creation and never for NONE.
        if (savedInstanceState == null && srcNotificationKind != NotificationType.NONE) {
            notificationActionLogger.logNotificationKind(srcNotificationKind)
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.notification_list_details)

        // Registers the adapter with the AutoDisposable delegate before it is attached to the
        // list, so the dispose() call in onDestroy tears it down together with this screen.
        addChild(linkedUserListAdapter)

        linkedUserList.adapter = linkedUserListAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow simply closes this screen and returns to whatever screen
            // launched it.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Callback from the row renderer; the person id and its share scope are passed straight to the
     * person-detail intent builder.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
    }

    companion object {
        private const val RECEIVE_KEY_NEWS_ID = "RECEIVE_KEY_NEWS_ID"
        private const val RECEIVE_KEY_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"

        /**
         * Both values travel as intent extras and are read back lazily by newsId and
         * srcNotificationKind.
         */
        fun createIntent(context: Context, newsId: NewsId, firebaseMessageKind: NotificationType): Intent {
            return Intent(context, LinkedUsersActivity::class.java)
                    .putExtra(RECEIVE_KEY_NEWS_ID, newsId)
                    .putExtra(RECEIVE_KEY_NOTIFICATION_KIND, firebaseMessageKind)
        }
    }
}
