/*
 * Binds the chat template EditText inside view. On construction it fills the field with the stored
 * template, or with a default string when the stored value is empty. Edits are exposed as a stream
 * of distinct strings.
 */
package chat.template

import android.view.View
import android.widget.EditText
import app.preferences.AppPreferences
import app.prefs.PreferenceValueSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import com.jakewharton.rxbinding4.widget.textChanges
import net.eightapp.R

class ChatTemplateBinder(
    private val view: View,
    private val eightSharedPreferences: AppPreferences,
    chatTemplateStore: PreferenceValueSource,
) : AutoDisposable by AutoDisposeDelegate() {
    val templateText: EditText by lazy { view.findViewById(R.id.chat_template) as EditText }

    /**
     * Creating this resolves the lazy templateText during construction, so view must already
     * contain chat_template. share() lets several subscribers use one text-change listener.
     */
    private val templateTextRaw = templateText.textChanges().share()
    /**
     * Emits the text as a String and skips any value equal to the one before.
     */
    val templateTextObservable = templateTextRaw.map { it.toString() }.distinctUntilChanged()

    init {
        // Falls back to the default template when nothing has been stored yet.
        val template = chatTemplateStore.getValue().ifEmpty {
            view.context.getString(R.string.v8_activity_chat_room_template_message_default)
        }
        templateText.setText(template)
    }
}
