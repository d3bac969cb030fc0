/*
 * Views of a memo list screen: title, date and the list itself.
 */
package app.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

interface MemoListViews {
    val titleView: TextView
    val dateView: TextView
    val memoList: RecyclerView
}
