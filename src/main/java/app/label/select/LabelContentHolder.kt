/*
 * Declares an ItemList holder whose items are LabelContent values.
 */
package app.label.select

import app.items.ItemList

interface LabelContentHolder : ItemList<LabelContent>
