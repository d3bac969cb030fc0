package net.dorviria.component.main.ui.news

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.actionlog.NotificationKindLogger
import app.view.UiUtils
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.component.main.news.NewsFragment
import net.eightapp.R
import notification.type.NotificationType

/**
 * The news (notification) list as a screen of its own: a toolbar over the news list fragment.
 * Opened from a push notification, it logs the notification kind it was started for.
 */
class NewsActivity : DaggerAppCompatActivity() {

    private val notificationKind: NotificationType? by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION) as? NotificationType
    }

    @Inject
    lateinit var notificationActionLogger: NotificationKindLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.applyActionBar(supportActionBar, true, getString(R.string.notification_list))

        // Only on the first creation: a recreated screen keeps its fragment and was logged already.
        if (savedInstanceState == null) {
            notificationKind?.let { notificationActionLogger.logNotificationKind(it) }
            supportFragmentManager.beginTransaction().replace(R.id.container, NewsFragment()).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val RECEIVE_KEY_NOTIFICATION = "RECEIVE_KEY_NOTIFICATION"
    }
}
