package app.items

import app.rx.g0_2
import zb.m_2

/**
 * Holds exactly one item that never changes, so its changes stream emits nothing of its own.
 */
class SingleItemList<Entity>(private val item: Entity) : ItemList<Entity> {
	override val changes: m_2<ItemList.Change>
		get() = g0_2.s as m_2<ItemList.Change>
	override fun get(index: Int): Entity {
		// Only position 0 exists.
		if (index != 0) throw IllegalStateException()
		return item
	}

	override val size: Int
		get() = 1

	override fun iterator(): Iterator<Entity> {
		return ItemIterator(this)
	}
}
