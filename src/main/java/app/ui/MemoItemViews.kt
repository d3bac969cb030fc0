/*
 * Views of one memo row: container plus name, body and count texts.
 */
package app.ui

import android.view.View
import android.widget.TextView

interface MemoItemViews {
    val rootView: View
    val nameView: TextView
    val bodyView: TextView
    val countView: TextView
}
