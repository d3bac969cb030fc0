/*
 * Presents several item lists end to end as one list, without copying their items. ranges() builds
 * a cached list of running sizes paired with each part, and get, size and offsetOf all read it.
 * changes() merges the change streams of every part and shifts each event by that part's starting
 * position. It then marks the cache dirty, so the next read rebuilds it.
 */
package app.items

import io.reactivex.rxjava3.core.Observable

class ConcatenatedList<Entity> constructor(val lists: List<ItemList<Entity>>) : ItemList<Entity> {

	private var dirty = true
	/**
	 * Each pair holds the running total of sizes up to and including that part; for example, parts
	 * of sizes 3 and 2 give (3, a) and (5, b).
	 */
	private var cache: List<Pair<Int, ItemList<Entity>>> = emptyList()

	fun ranges(): List<Pair<Int, ItemList<Entity>>> {
		if (dirty) {
			var accumulator: List<Pair<Int, ItemList<Entity>>> = emptyList()
			lists.forEach { list ->
				val count: Int
				if (accumulator.isEmpty()) {
					count = list.size
					accumulator = listOf(count to list)
				}
				else {
					val (prevacc) = accumulator.last()
					count = prevacc + list.size
					accumulator += (count to list)
				}
			}
			cache = accumulator
			dirty = false
		}
		return cache
	}

	override fun changes(): Observable<ItemList.Change> =
				// tag each change with its list, then shift it into this list's positions
				Observable.merge(lists.map { list -> list.changes().map { event -> list to event } }).map { (list, event) ->
					when (event) {
						is ItemList.Change.ItemChanged -> ItemList.Change.ItemChanged(offsetOf(event.position, this@ConcatenatedList, list))
						is ItemList.Change.ItemInserted -> ItemList.Change.ItemInserted(offsetOf(event.position, this@ConcatenatedList, list))
						is ItemList.Change.ItemMoved -> ItemList.Change.ItemMoved(offsetOf(event.from, this@ConcatenatedList, list), offsetOf(event.to, this@ConcatenatedList, list))
						is ItemList.Change.ItemRangeChanged -> ItemList.Change.ItemRangeChanged(offsetOf(event.range.first, this@ConcatenatedList, list)..offsetOf(event.range.last, this@ConcatenatedList, list))
						is ItemList.Change.ItemRangeInserted -> ItemList.Change.ItemRangeInserted(offsetOf(event.range.first, this@ConcatenatedList, list)..offsetOf(event.range.last, this@ConcatenatedList, list))
						is ItemList.Change.ItemRangeRemoved -> ItemList.Change.ItemRangeRemoved(offsetOf(event.range.first, this@ConcatenatedList, list)..offsetOf(event.range.last, this@ConcatenatedList, list))
						is ItemList.Change.ItemRemoved -> ItemList.Change.ItemRemoved(offsetOf(event.position, this@ConcatenatedList, list))
						is ItemList.Change.Unchanged -> event
					}
				}
				// sizes may have changed, so the ranges are rebuilt on next access
				.doOnNext { dirty = true }

	fun debugString() = ranges().map { (acc, list) -> "acc:$acc-size:${list.size}-class:${list::class.java.name}" }.joinToString(transform = { it })

	override operator fun get(index: Int): Entity {
		val ranges = ranges()
		// Picks the first part whose running total exceeds the index. With totals 3 and 5, index 4
		// selects the second part at local index 4 - 3 = 1. An index at or past the total matches
		// no part.
		val listIndex = ranges.indexOfFirst { (count) -> count > index }
		if (listIndex == -1) {
			throw IllegalStateException("index:$index,${debugString()}")
		}
		return when {
			listIndex == 0 -> {
				ranges[listIndex].let { (_, list) ->
					list[index]
				}
			}
			else -> {
				ranges[listIndex].let { (_, list) ->
					val acc = ranges[listIndex - 1].first
					list[index - acc]
				}
			}
		}
	}


	override val size: Int
		get() {
			// The last running total is the full size; with no parts it is 0.
			return (ranges().lastOrNull()?.first ?: 0)
		}

	override fun iterator(): Iterator<Entity> {
		return ItemIterator(this)
	}

	companion object {
		// maps a position inside one of the lists to its position in the concatenation
		fun <Entity> offsetOf(index: Int, concatenated: ConcatenatedList<Entity>, list: ItemList<Entity>): Int {
			val listIndex = concatenated.ranges().indexOfFirst { (_, part) -> part == list }
			if (listIndex == -1) {
				throw IllegalStateException()
			}
			// The first part starts at 0, and any later part starts at the previous running total.
			// With totals 3 and 5, position 1 of the second part maps to 4.
			return if (listIndex != 0) index + concatenated.ranges()[listIndex - 1].first else index
		}
	}

}
