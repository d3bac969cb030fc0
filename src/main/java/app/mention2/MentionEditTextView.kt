/*
 * Adapts a MentionableEditText to MentionEditView, mostly passing calls straight to the widget's
 * text, cursor and selection properties.
 */
package app.mention2

import android.content.Context
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import net.dorviria.common.ui.views.MentionableEditText

/**
 * A [MentionEditView] backed by a [MentionableEditText].
 */
internal class MentionEditTextView(private val editText: MentionableEditText) : MentionEditView {

    override fun getText(): Editable? = editText.text

    /**
     * Asks the system InputMethodManager to restart input on this widget.
     */
    override fun restartInput() {
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.restartInput(editText)
    }

    /**
     * Does nothing while the widget exposes no input connection.
     */
    override fun finishComposingText() {
        editText.inputConnection?.finishComposingText()
    }

    override fun post(action: () -> Unit) {
        editText.post(action)
    }

    override fun setText(text: Editable) {
        editText.setText(text)
    }

    override fun setCursorVisible(visible: Boolean) {
        editText.isCursorVisible = visible
    }

    override fun isCursorVisible(): Boolean = editText.isCursorVisible

    override fun setSelection(start: Int, stop: Int) {
        editText.setSelection(start, stop)
    }

}
