/*
 * Declares the field operations the mention controller needs: reading and replacing text,
 * selection, cursor, posting work and input method control.
 */
package app.mention2

import android.text.Editable

interface MentionEditView {

    fun getText(): Editable?

    /**
     * Generates a call to inputMethodManager.restartInput(View view).
     */
    fun restartInput()

    fun post(action: () -> Unit)

    fun setText(text: Editable)

    fun setCursorVisible(visible: Boolean)

    fun isCursorVisible(): Boolean

    fun finishComposingText()

    fun setSelection(start: Int, stop: Int)
}
