/*
 * Shows the HTML body of a news item, passed in through the launch intent, inside a WebView with
 * JavaScript enabled. When the screen was opened from a notification, its kind is logged once on
 * first creation. The toolbar's up arrow closes the screen.
 */
package net.dorviria.component.main.news

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import app.actionlog.NotificationKindLogger
import app.navigation3.NavigationIntents
import app.view.UiUtils

import net.eightapp.R

import notification.type.NotificationType

class NewsDetailAdConversionActivity : DaggerAppCompatActivity() {

    /**
     * The safe cast turns a missing or mismatched extra into null, so the logging step below is
     * skipped instead of crashing.
     */
    private val notificationKind : NotificationType? by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION) as? NotificationType
    }

    private val body : String by lazy {
        // The non-null assertion makes a launch without a body throw when onCreate first reads it.
        intent.getStringExtra(RECEIVE_KEY_BODY)!!
    }

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var notificationActionLogger: NotificationKindLogger

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail_ad_conversion)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.applyActionBar(supportActionBar, true, getString(R.string.notification_list_details))

        // Skipped on recreation after rotation, so one opening is logged once.
        if (savedInstanceState == null) notificationKind?.let {
            notificationActionLogger.logNotificationKind(it)
        }

        findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            // With a null base URL the WebView uses about:blank as the page origin, so relative
            // links in the body have no base to resolve against.
            this.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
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
        private const val RECEIVE_KEY_BODY = "RECEIVE_KEY_BODY"
    }
}
