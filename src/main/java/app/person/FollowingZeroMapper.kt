/*
 * Maps the change at position zero to ItemList.Change.Unchanged and passes every later change
 * through as it came.
 */
package app.person

import app.items.ItemList

/**
 * 最初の通知をReloadedに置き換える
 */
internal object FollowingZeroMapper : (ItemList.Change, Int) -> ItemList.Change {
    override fun invoke(event: ItemList.Change, position: Int): ItemList.Change =
        if (position == 0) {
            ItemList.Change.Unchanged
        } else {
            event
        }
}
