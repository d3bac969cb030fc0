/*
 * List form of ValueSource: the current list plus a stream of ItemList change notices.
 */
package app.webview

import app.items.ItemList
import io.reactivex.rxjava3.core.Observable

interface ListValueSource<Entity> {
  fun observeChanges(): Observable<ItemList.Change>
  fun getValue(): List<Entity>
}
