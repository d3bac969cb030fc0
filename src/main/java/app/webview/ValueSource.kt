package app.webview

import io.reactivex.rxjava3.core.Observable as m_2

/**
 * A current value readable at any time, plus a stream of later changes.
 */
interface ValueSource<Entity : Any> {
  fun observeChanges(): m_2<Entity>
  fun getValue(): Entity
}
