package scan

import app.items.ItemList

/**
 * Item list of sequentially scanned cards.
 */
interface MemoDraftSource : ItemList<SequentialFenbeRa>
