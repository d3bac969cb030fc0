/*
 * Splices items into a source list at given result positions by resolving both into a
 * ConcatenatedList of source slices and single-item lists. resolve() caches that list until a
 * change from either input marks it dirty. Every read goes through the cached list, and changes()
 * reports only Unchanged.
 */
package app.items

import io.reactivex.rxjava3.core.Observable

class InsertedList<T> constructor(
		private val source: ItemList<T>,
		private val insertions: ItemList<Insertion<T>>
) : ItemList<T> {

	class Insertion<T>(val index: Int, val item: T)

	/**
	 * A window over range of the source, whose index 0 is range.start; it never emits changes.
	 */
	private class SliceList<T>(private val source: ItemList<T>, val range: IntRange) : ItemList<T> {
		override fun changes(): Observable<ItemList.Change> = Observable.never()
		override fun get(index: Int): T = source[range.start + index]
		override val size: Int = if (range.isEmpty()) 0 else (range.last - range.first + 1)

		override fun iterator(): Iterator<T> {
			return ItemIterator(this)
		}
	}

	private var dirty = true
	private var cache = ConcatenatedList<T>(emptyList())

	fun resolve(): ConcatenatedList<T> {
		if (dirty) {
			val list = insertions.fold(emptyList<ItemList<T>>()) { stuffincacc, item: Insertion<T> ->
				if (stuffincacc.lastOrNull() is SliceList<T>) {
					stuffincacc
				}
				else {
					val baseidstart = stuffincacc.findLast {
						it is SliceList<T>
					}?.let { (it as SliceList<T>).range.last + 1 } ?: 0
					val currentsize = stuffincacc.sumBy { it.size }
					// Insertion indices count positions in the result. An insertion at 2 takes
					// source 0..1 and then its item. A later one at 4 then takes source 2..2,
					// which puts its item at result index 4.
					val slicerange = baseidstart..(item.index + baseidstart - currentsize - 1)
					// If the slice would run past the source end, the rest of the source is added
					// without the item. Because the list then ends in a slice, every later
					// insertion is passed over unchanged.
					if (slicerange.last - slicerange.first + 1 + baseidstart > source.size) {
						stuffincacc.plusElement(SliceList(source, baseidstart..(source.size - 1)))
					}
					else {
						when {
							slicerange.isEmpty() -> {
								stuffincacc.plusElement(SingleItemList(item.item))
							}
							else -> {
								stuffincacc.plusElement(SliceList(source, slicerange)).plusElement(SingleItemList(item.item))
							}
						}
					}
				}
			}.let {
				if (it.lastOrNull() is SliceList<T>) {
					it
				}
				else {
					val findLast: ItemList<T>? = it.findLast { it -> it is SliceList<T> }
					when(findLast) {
						null -> it.plusElement(source)
						else -> it.plusElement(SliceList(source, ((findLast as SliceList<T>).range.last + 1)..(source.size - 1)))
					}
				}
			}
			cache = ConcatenatedList(list)
			dirty = false
		}
		return cache
	}

	override fun changes(): Observable<ItemList.Change> =
				// any change of the source or the insertions invalidates the resolved list
				Observable.merge(source.changes(), insertions.changes()).doOnNext { dirty = true }
				.map { ItemList.Change.Unchanged }

	override fun get(index: Int): T {
		return resolve()[index]
	}

	override val size: Int
		get() {
			if (resolve().size < 0)
				throw IllegalStateException(resolve().debugString())
			return resolve().size
		}
	override fun iterator(): Iterator<T> {
		return ItemIterator(this)
	}
}
