package net.dorviria.common.util

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.identity.Identifiable

/**
 * Diffs list rows by their [Identifiable.id]; a row with the same id is rebound only when it is no
 * longer equal to the old one.
 */
class ListItemDiffCallback<T : Identifiable> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
