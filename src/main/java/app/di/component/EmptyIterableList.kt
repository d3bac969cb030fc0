package app.di.component

import app.items.ItemIterator
import app.items.ItemList
import app.post.item.PostItem
import app.post.item.PostItemProvider
import zb.m_2

/**
 * An item provider that always has zero items.
 */
class EmptyIterableList : PostItemProvider {

    override fun get(index: Int): PostItem {
        // There is no valid index, so every call throws.
        throw IllegalArgumentException()
    }

    override val size: Int get() = 0

    override fun iterator(): Iterator<PostItem> = ItemIterator(this)

    /**
     * Change events come from the stream kc.p_2.s.
     */
    override fun changes(): m_2<ItemList.Change> = kc.p_2.s as m_2<ItemList.Change>
}
