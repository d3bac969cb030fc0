package app.webview

import app.items.ItemList
import io.reactivex.rxjava3.core.Observable

// The transform is applied to the source list each time the value is read.
fun <Entity, R> ListValueSource<Entity>.map(transform: (Entity) -> R): ListValueSource<R> {
  val source = this

  // Changes pass through unmapped, since mapping keeps positions and counts unchanged.
  return object : ListValueSource<R> {
    override fun getValue(): List<R> {
      // Runs the transform over every element on each read, so results are not cached.
      return source.getValue().map(transform)
    }

    override fun observeChanges(): Observable<ItemList.Change> {
      return source.observeChanges()
    }

    override fun toString(): String {
      return source.toString()
    }
  }
}
