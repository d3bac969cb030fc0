/*
 * Item list supplying QuickFenbeRa rows for quick-scan results.
 */
package scan

import app.items.ItemList

interface QuickFenbeRaSource : ItemList<QuickFenbeRa>
