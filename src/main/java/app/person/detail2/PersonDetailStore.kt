/*
 * Exposes an ItemList of Memo values under its own interface name and adds no members.
 */
package app.person.detail2

import app.zalmevo.Memo
import app.items.ItemList

interface PersonDetailStore : ItemList<Memo>
