package app.items

import app.webview.ValueSource
import core.option.None
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.core.Observable

/**
 * Shows an optional value as a list of zero or one item: None is empty, Some is one item.
 */
class ObservableValueList<T : Any>(objectStore: ValueSource<Option<T>>) : ItemList<T> {

	class StateHolder<Entity : Any>(val source: Observable<Option<Entity>>) : ValueSource<Option<Entity>> {
		private var value: Option<Entity> = None
		override fun getValue(): Option<Entity> = value

		// remembers the latest emitted value so it can be read synchronously
		override fun observeChanges(): Observable<Option<Entity>> =
				ObservableDoOnEach(source, { value = it }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
	}

	private val store = objectStore

	/**
	 * Wraps a bare stream so the latest value can be read synchronously.
	 */
	constructor(source: Observable<Option<T>>) : this(StateHolder(source))

	/**
	 * Starts with the current value so the first change is seen before any new emission.
	 */
	override fun changes(): Observable<ItemList.Change> = store.observeChanges()
				.startWithItem(store.getValue())
				.map { it is Some }
				.buffer(2, 1)
				.map<Option<ItemList.Change>> { presence -> changeBetween(presence) }
				.filter { it is Some }
				.map { it.getOrThrow() }

	override fun get(index: Int): T {
		// Negative indexes are not rejected here; on None, reading position 0 throws inside
		// getOrThrow.
		if(index > 0) throw IndexOutOfBoundsException("index ${index} out of bounds")
		return store.getValue().getOrThrow()
	}
	override val size: Int
		get() = store.getValue().let {
			when (it) {
				is None -> 0
				is Some -> 1
			}
		}

	override fun iterator(): Iterator<T> {
		return ItemIterator(this)
	}
	/**
	 * The change between two consecutive values, given as whether each is present: appearing
	 * inserts position 0, disappearing removes it, a new present value changes it, and two absent
	 * values change nothing (None). A single trailing value has no pair and changes nothing.
	 */
	private fun changeBetween(presence: List<Boolean>): Option<ItemList.Change> = when {
		presence.size < 2 -> None
		!presence[0] && presence[1] -> Some(ItemList.Change.ItemInserted(0))
		presence[0] && !presence[1] -> Some(ItemList.Change.ItemRemoved(0))
		presence[0] && presence[1] -> Some(ItemList.Change.ItemChanged(0))
		else -> None
	}
}
