/*
 * Defines a read-only indexed list that also streams Change events describing positional edits.
 * offsetBy shifts every position a Change holds and leaves Unchanged as is.
 */
package app.items

import io.reactivex.rxjava3.core.Observable

interface ItemList<Entity> : Iterable<Entity> {
	fun changes(): Observable<Change>

	operator fun get(index: Int): Entity

	val size: Int

	sealed class Change {
		fun offsetBy(offset: Int): Change = when(this) {
			is Unchanged -> this
			is ItemInserted -> ItemInserted(position + offset)
			is ItemChanged -> ItemChanged(position + offset)
			is ItemRangeChanged -> ItemRangeChanged(range.start + offset..range.endInclusive + offset)
			is ItemRemoved -> ItemRemoved(position + offset)
			is ItemMoved -> ItemMoved(from + offset, to + offset)
			is ItemRangeInserted -> ItemRangeInserted(range.start + offset..range.endInclusive + offset)
			is ItemRangeRemoved -> ItemRangeRemoved(range.start + offset..range.endInclusive + offset)
		}
		/**
		 * Holds no position, so it stands for an unspecified change; adapterChanges turns it into
		 * a full refresh.
		 */
		object Unchanged : Change()
		data class ItemChanged(val position: Int) : Change()
		data class ItemInserted(val position: Int) : Change()
		data class ItemRemoved(val position: Int) : Change()
		data class ItemMoved(val from: Int, val to: Int) : Change()
		/**
		 * Ranges here are inclusive at both ends.
		 */
		data class ItemRangeChanged(val range: IntRange) : Change()
		data class ItemRangeInserted(val range: IntRange) : Change()
		data class ItemRangeRemoved(val range: IntRange) : Change()
	}
}
