/*
 * Receives a field's text, batch-edit and selection callbacks in one object.
 */
package app.mention2

import android.text.TextWatcher
import net.dorviria.common.ui.views.MentionableEditText.BatchEditListener

interface MentionInputWatcher : TextWatcher, BatchEditListener {

    fun onSelectionChanged(selStart: Int, selEnd: Int)
}
