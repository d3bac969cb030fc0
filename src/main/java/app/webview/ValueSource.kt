package app.webview

import io.reactivex.rxjava3.core.Observable

/**
 * A current value readable at any time, plus a stream of later changes.
 */
interface ValueSource<Entity> {
  fun observeChanges(): Observable<Entity>
  fun getValue(): Entity
}

/** The current value, read as a property. */
val <Entity> ValueSource<Entity>.value: Entity get() = getValue()
