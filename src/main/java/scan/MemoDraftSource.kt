package scan

import app.items.ItemList

/**
 * Item list of ImportFlag values.
 */
interface MemoDraftSource : ItemList<ImportFlag>
