package app.webview

import app.items.ItemList
import zb.m_2

/**
 * A list whose changes are reported as item-list changes, not full lists.
 */
interface ListValueSource<Entity> {
  fun observeChanges(): m_2<ItemList.Change>
  fun getValue(): List<Entity>
}
