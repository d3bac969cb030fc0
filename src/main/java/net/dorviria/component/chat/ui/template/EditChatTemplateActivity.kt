/*
 * Lets the user edit a chat template and save it to AppPreferences. A lazily built
 * ChatTemplateBinder wraps the content view. Its text stream sets isEnabledDoneButton, and each
 * change calls invalidateOptionsMenu so that onPrepareOptionsMenu applies the flag to the Done
 * item. Tapping Done writes the binder's current text to preferences, logs the action and closes
 * the screen.
 */
package net.dorviria.component.chat.ui.template

import app.view.UiUtils.setActionBarTitleRes
import app.actionlog.ActionLogger
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import chat.template.ChatTemplateBinder
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.eightapp.R
import app.preferences.AppPreferences
import app.prefs.PreferenceValueSource

class EditChatTemplateActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var chatTemplate: PreferenceValueSource

    @Inject
    lateinit var eightSharedPreferences: AppPreferences

    /**
     * Starts false, so Done stays disabled until the template stream emits a non-empty string.
     */
    private var isEnabledDoneButton: Boolean = false

    /**
     * Built on first access, which happens in onCreate after setContentView, so the content view
     * already holds the inflated layout.
     */
    private val presenter: ChatTemplateBinder by lazy {
        val view = findViewById<View>(android.R.id.content)
        ChatTemplateBinder(view, eightSharedPreferences, chatTemplate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_chat_template)

        with(findViewById<Toolbar>(R.id.tool_bar)) {
            setSupportActionBar(this)
        }
        setActionBarTitleRes(supportActionBar, true, R.string.message_template_message_edit_title_navigation_bar)

        // Empty text maps to false and "Hi" maps to true. invalidateOptionsMenu makes the system
        // call onPrepareOptionsMenu again with the new flag. dispose in onDestroy releases this
        // subscription.
        presenter.templateTextObservable.map { it.isNotEmpty() }.subscribe {
            isEnabledDoneButton = it
            invalidateOptionsMenu()
        }.autoDispose()

        addChild(presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.template_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.menu_done -> {
                // Saves the text now in the binder's field, not the last value the stream emitted.
                eightSharedPreferences.chatTemplate = presenter.templateText.text.toString()
                actionLogger.showStringResource(R.string.action_log_edit_chat_template_activity_store_template)
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.findItem(R.id.menu_done)
        menuItem.isEnabled = isEnabledDoneButton
        return true
    }
}
