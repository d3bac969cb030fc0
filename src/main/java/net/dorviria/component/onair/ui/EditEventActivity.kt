/*
 * Hosts a web page for creating or editing an event and returns the outcome to the caller. JSON
 * messages the page posts through the chrome client are decoded. A created, edited or deleted
 * message sets an edit result with RESULT_OK and finishes the activity. An external browser
 * message opens a link outside the app. Titled updates from the web view client set the toolbar
 * title, and both subscriptions are released in onDestroy.
 */
package net.dorviria.component.onair.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import base.app.chrome.ChromeClient
import base.app.chrome.ChromeClient.ChromeAction
import app.webview.loadLink as load
import base.app.extension.common.openExternalLink
import app.webview.setUp as setupAsSafeInSSO
import base.app.extension.common.setupAsTranslucentHeader
import app.navigation3.NavigationIntents as ActivityIntentResolver
import app.environment.EnvironmentConfig as EnvironmentConfiguration
import app.card.getLong
import app.card.getString
import app.rx.dispatch.mapNotNull
import app.rx.dispatch.AutoDisposable as Disposable
import app.rx.dispatch.AutoDisposeDelegate as DisposableDelegate
import base.app.web.client.UpdatesClient
import com.fasterxml.jackson.databind.JsonNode
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.edit.EventEditResult
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.net.account.EightNewAccountManager

class EditEventActivity : DaggerAppCompatActivity(), Disposable by DisposableDelegate() {

    companion object {
        /**
         * Extra holding the EventId parcelable of the event to edit; leaving it out opens the new
         * event page instead.
         */
        const val EXTRA_KEY_EVENT_ID = "EXTRA_KEY_EVENT_ID"
    }

    // Message types posted by the event edit page
    enum class IabCommand(val value: String) {
        /**
         * Each value is compared with the type field of a posted message to choose which edit
         * result to return.
         */
        CREATED("onair/eventCreated"),
        EDITED("onair/eventEdited"),
        DELETED("onair/eventDeleted")
    }

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration
    @Inject
    lateinit var accountManager: EightNewAccountManager

    /**
     * Read lazily from the launching intent; null selects the create flow in onCreate.
     */
    private val eventId: EventId? by lazy {
        intent.getParcelableExtra<EventId>(EXTRA_KEY_EVENT_ID)
    }
    private val client = UpdatesClient()
    private val chromeClient = ChromeClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_event)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar.setupAsTranslucentHeader(true)
        // For example, an intent carrying EventId 42 loads SessionLink.EditEvent(42), while an
        // intent with no extra loads SessionLink.CreateNewEvent.
        val link = eventId?.let { WebViewLink.WithSessionLink(SessionLink.EditEvent(eventId = it)) }
                ?: WebViewLink.WithSessionLink(SessionLink.CreateNewEvent)
        findViewById<WebView>(R.id.web_view).run {
            setupAsSafeInSSO()
            webViewClient = client
            webChromeClient = chromeClient
            load(link, accountManager, environmentConfiguration)
        }
        chromeClient.messages()
                .subscribe { jsonNode: JsonNode ->
                    dispatchIABCommand(jsonNode)
                }
                .autoDispose()
        // mapNotNull drops every update that is not titled, so TitleExtractor only ever receives
        // TitledUpdate values.
        client.updates()
                .mapNotNull(ChangeUpdateFilter)
                .map(TitleExtractor)
                .subscribe { title ->
                    supportActionBar?.setDisplayShowTitleEnabled(true)
                    supportActionBar?.title = title
                }
                .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both subscriptions that onCreate registered through autoDispose.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Handles messages posted from the in-app browser page
    private fun dispatchIABCommand(node: JsonNode) {
        val type = node.getString("type")

        // An unknown or missing type matches no enum value, so no result is set and the activity
        // stays open.
        val editResult = when (IabCommand.values().find { it.value == type }) {
            // Created and edited messages read the new id from payload.eventId, while deleted
            // reuses the id from the launching intent.
            IabCommand.CREATED -> EventEditResult.Created(eventId = EventId(node.get("payload").getLong("eventId")))
            IabCommand.EDITED -> EventEditResult.Edited(eventId = EventId(node.get("payload").getLong("eventId")))
            IabCommand.DELETED -> EventEditResult.Deleted(eventId = eventId!!)
            else -> null
        }
        // finish only schedules closing, so the method still runs the external-browser check
        // below, which ignores these three types.
        if (editResult != null) {
            val intent = Intent().putExtra(EventEditResult.KEY_EDIT_RESULT, editResult)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // An openExternalBrowser message opens payload.link outside the app and leaves this
        // activity open.
        when (node.getString("type")) {
            "openExternalBrowser" -> ChromeAction.OpenExternalLink(link = node.get("payload").getString("link"))
            else -> null
        }?.let { chromeAction: ChromeAction ->
            when (chromeAction) {
                is ChromeAction.OpenExternalLink -> openExternalLink(link = chromeAction.link)
            }
        }
    }
}
