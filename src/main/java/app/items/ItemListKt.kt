/*
 * Helpers around ItemList: copying it into a plain list, wrapping it in a lazy per-item transform
 * that passes the source's size and changes through, and turning a change stream into RecyclerView
 * adapter notifications.
 */
package app.items

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Observable

/**
 * Reads each index once, giving a snapshot that later changes do not affect.
 */
fun <T> ItemList<T>.toList(): List<T> = (0 until size).map(::get)

fun <Entity, R> ItemList<Entity>.map(transform: (Entity) -> R): ItemList<R> {
	val source = this
	return object : ItemList<R> {
		override fun changes(): Observable<ItemList.Change> = source.changes()

		/**
		 * The transform runs on every read; no result is cached.
		 */
		override fun get(index: Int): R = transform(source[index])

		override val size: Int
			get() = source.size

		override fun iterator(): Iterator<R> {
			return ItemIterator(this)
		}
	}
}

/**
 * The same lazy view as [ItemList.map], in the form map(source, transform).
 */
@JvmName("mapOf")
fun <Entity, R> map(source: ItemList<Entity>, transform: (Entity) -> R): ItemList<R> = source.map(transform)

/**
 * Returns a Consumer to subscribe to changes(). Inclusive ranges become a start and a count, so
 * 2..4 notifies 3 items from position 2.
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.adapterChanges(): Consumer<ItemList.Change> =
		Consumer { change ->
			// forward each change to the matching adapter notification
			when (change) {
				is ItemList.Change.Unchanged -> notifyDataSetChanged()
				is ItemList.Change.ItemChanged -> notifyItemChanged(change.position)
				is ItemList.Change.ItemInserted -> notifyItemInserted(change.position)
				is ItemList.Change.ItemRemoved -> notifyItemRemoved(change.position)
				is ItemList.Change.ItemMoved -> notifyItemMoved(change.from, change.to)
				is ItemList.Change.ItemRangeChanged -> notifyItemRangeChanged(change.range.first, change.range.last - change.range.first + 1)
				is ItemList.Change.ItemRangeInserted -> notifyItemRangeInserted(change.range.first, change.range.last - change.range.first + 1)
				is ItemList.Change.ItemRangeRemoved -> notifyItemRangeRemoved(change.range.first, change.range.last - change.range.first + 1)
			}
		}
