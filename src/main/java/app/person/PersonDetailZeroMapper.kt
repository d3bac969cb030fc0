/*
 * Same mapping as FollowingZeroMapper: the change at position zero becomes Unchanged, and later
 * changes pass through untouched.
 */
package app.person

import app.items.ItemList

/**
 * 最初の通知をReloadedに置き換える
 */
internal object PersonDetailZeroMapper : (ItemList.Change, Int) -> ItemList.Change {
    override fun invoke(event: ItemList.Change, position: Int): ItemList.Change = when {
        position == 0 -> ItemList.Change.Unchanged
        else -> event
    }
}
