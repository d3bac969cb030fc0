/*
 * A lazy view that applies a transform which also receives each item's index; size and changes
 * come straight from the source.
 */
package app.items

import io.reactivex.rxjava3.core.Observable

class MappedList<T, R>(
		private val source: ItemList<T>,
		private val transform: (Int, T) -> R
) : ItemList<R> {
	override fun changes(): Observable<ItemList.Change> = source.changes()

	override fun get(index: Int): R {
		val value = source[index]
		return transform(index, value)
	}

	override val size: Int
		get() = source.size

	override fun iterator(): Iterator<R> {
		return ItemIterator(this)
	}
}
