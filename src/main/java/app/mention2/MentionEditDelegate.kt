/*
 * Forwards every MentionEditView call to a replaceable delegate, so callers can hold one view
 * while the real field is bound or swapped later. While no delegate is set, calls do nothing and
 * getText returns null. Only isCursorVisible throws instead, with IllegalStateException.
 */
package app.mention2

import android.text.Editable

internal class MentionEditDelegate : MentionEditView {

    var delegate: MentionEditView? = null

    override fun getText(): Editable? {
        return delegate?.getText()
    }

    override fun restartInput() {
        delegate?.restartInput()
    }

    override fun post(action: () -> Unit) {
        delegate?.post(action)
    }

    override fun setText(text: Editable) {
        delegate?.setText(text)
    }

    override fun setCursorVisible(visible: Boolean) {
        delegate?.setCursorVisible(visible)
    }

    override fun isCursorVisible(): Boolean {
        return delegate?.isCursorVisible()
                ?: throw IllegalStateException("A delegate for EditText is not bound.")
    }

    override fun finishComposingText() {
        delegate?.finishComposingText()
    }

    override fun setSelection(start: Int, stop: Int) {
        delegate?.setSelection(start, stop)
    }

}
