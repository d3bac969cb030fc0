package app.webview

import io.reactivex.rxjava3.core.Observable

/**
 * A current value readable at any time, plus a stream of later changes.
 */
interface ValueSource<Entity> {
  fun observeChanges(): Observable<Entity>
  fun getValue(): Entity
}
