/*
 * Narrows the generic item list to chat member selection controls.
 */
package app.chat4

import app.items.ItemList

interface ChatMemberSelectionObservable : ItemList<ChatMemberSelectionControl>
