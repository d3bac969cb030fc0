/*
 * Declares one callback that starts a drag for a given RecyclerView row.
 */
package app.drag

import androidx.recyclerview.widget.RecyclerView

interface DragStarter {
    fun startDrag(viewHolder: RecyclerView.ViewHolder)
}
