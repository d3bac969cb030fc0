package app.items

import app.action.MappingFunction
import app.mapping2.CaseMapper
import app.webview.ValueSource
import core.option.None
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as k_2
import io.reactivex.rxjava3.core.Observable

/**
 * Shows an optional value as a list of zero or one item: None is empty, Some is one item.
 */
class ObservableValueList<T>(objectStore: ValueSource<Option<T>>) : ItemList<T> {

	class StateHolder<Entity>(val source: Observable<Option<Entity>>) : ValueSource<Option<Entity>> {
		private var value: Option<Entity> = None
		override fun getValue(): Option<Entity> = value

		// remembers the latest emitted value so it can be read synchronously
		override fun observeChanges(): Observable<Option<Entity>> =
				k_2(source, { value = it }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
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
				.K(store.getValue())
				.w(CaseMapper.eventFromCase)
				.F(ListFunctions.MERGE_LISTS)
				.w(MappingFunction.CASE_12)
				.o(PromotionFunctions.PROMOTION_CHECK)
				.w(app.news.MappingFunction.CONVERT_4)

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
}
