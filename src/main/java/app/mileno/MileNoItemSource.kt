/*
 * Specializes ItemList to plain FeedItem elements.
 */
package app.mileno

import app.items.ItemList

interface MileNoItemSource : ItemList<FeedItem>
