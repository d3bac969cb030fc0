/*
 * Item list of contact rows that also reports whether those rows can be selected.
 */
package app.contacts

import app.items.ItemList

/**
 * リストを利用する場合に使う情報のインターフェイス
 */
interface ContactList : ItemList<ContactListItem> {
	fun isSelectable(): Boolean
}
