/*
 * Fans each TextWatcher callback out to a fixed list of watchers, passing the arguments through
 * untouched.
 */
package createpost2

import android.text.Editable
import android.text.TextWatcher

/**
 * 複数の TextWatcher に一括で委譲する。
 * 各コールバックを登録順に呼び出す。
 */
class CompositeTextWatcher(watchers: Collection<TextWatcher>) : TextWatcher {
    /**
     * toList takes a copy, so changing the passed collection afterwards does not change which
     * watchers are called. An empty collection makes every callback do nothing.
     */
    private val watchers = watchers.toList()

    override fun afterTextChanged(editable: Editable?) {
        watchers.forEach { it.afterTextChanged(editable) }
    }

    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        watchers.forEach { it.beforeTextChanged(sequence, start, count, after) }
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        watchers.forEach { it.onTextChanged(sequence, start, before, count) }
    }
}
