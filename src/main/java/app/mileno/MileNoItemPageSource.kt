/*
 * Specializes ItemList to InsertedList.Insertion entries wrapping FeedItem values.
 */
package app.mileno

import app.items.InsertedList
import app.items.ItemList

interface MileNoItemPageSource : ItemList<InsertedList.Insertion<FeedItem>>
