/*
 * Item list supplying ScanDetailItem rows for a scan detail screen.
 */
package scan

import app.items.ItemList

interface ScanDetailItemSource : ItemList<ScanDetailItem>
