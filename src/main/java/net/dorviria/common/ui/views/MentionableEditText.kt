/*
 * An edit text that keeps its most recent InputConnection and reports selection changes and
 * batch-edit begin and end to listeners added by callers. Listeners sit in two lists and are
 * called after the base class has handled each event. onSaveInstanceState returns null, so the
 * text view saves nothing for later restore.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

class MentionableEditText : AppCompatEditText
{
    private val selectionListeners: ArrayList<Function2<Int, Int, Unit>> = ArrayList()
    private val batchEditListeners: ArrayList<BatchEditListener> = ArrayList()

    var inputConnection: InputConnection? = null
        private set

    fun addOnSelectionChangeListener(listener: (Int, Int) -> Unit) {
        selectionListeners.add(listener)
    }

    fun addOnBatchEditListener(listener: BatchEditListener) {
        batchEditListeners.add(listener)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // InputConnectionへの強参照を保持する
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // Each new connection replaces the previous one, so only the latest stays referenced.
        inputConnection = super.onCreateInputConnection(outAttrs)
        return inputConnection
    }

    override fun onSaveInstanceState(): Parcelable? {
        // super must still run, because View throws IllegalStateException from state saving when
        // an override skips it.
        super.onSaveInstanceState()

        // 状態は保存せずにnullを返す
        return null
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Listeners run in the order they were added, and there is no way to remove one.
        // The base constructor sets the text (and so the selection) before the list is made.
        selectionListeners?.forEach { it(selStart, selEnd) }
    }

    override fun onBeginBatchEdit() {
        super.onBeginBatchEdit()
        // Listeners run after the base class has begun the batch, in the order they were added.
        batchEditListeners.forEach { it.onBeginBatch() }
    }

    override fun onEndBatchEdit() {
        super.onEndBatchEdit()
        batchEditListeners.forEach { it.onEndBatch() }
    }

    // A pair of callbacks marking where an input method's grouped edits start and end.
    interface BatchEditListener {
        fun onBeginBatch()
        fun onEndBatch()
    }
}
