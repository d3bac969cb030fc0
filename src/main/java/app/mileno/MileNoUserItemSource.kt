package app.mileno

import app.items.ItemList

/**
 * Item list of linked users shown alongside news.
 */
interface MileNoUserItemSource : ItemList<MileNoUserItem>
