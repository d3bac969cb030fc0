/*
 * Walks any item list by index, rereading size on each check.
 */
package app.items

class ItemIterator<T>(private val list: ItemList<T>) : Iterator<T> {
	private var index = 0

	override fun hasNext(): Boolean {
		return list.size > index
	}

	override fun next(): T {
		return list[index++]
	}
}
