/*
 * A fixed list of exactly one item that never emits changes; any index but 0 throws
 * IllegalStateException.
 */
package app.items

import io.reactivex.rxjava3.core.Observable

class SingleItemList<Entity>(private val item: Entity) : ItemList<Entity> {
	override fun changes(): Observable<ItemList.Change> = Observable.never()
	override fun get(index: Int): Entity {
		if (index != 0) throw IllegalStateException()
		return item
	}

	override val size: Int
		get() = 1

	override fun iterator(): Iterator<Entity> {
		return ItemIterator(this)
	}
}
