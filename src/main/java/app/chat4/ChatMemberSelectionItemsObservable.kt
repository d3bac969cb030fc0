/*
 * Narrows the generic item list to chat member selection items.
 */
package app.chat4

import app.items.ItemList

interface ChatMemberSelectionItemsObservable : ItemList<ChatMemberSelectionItem>
