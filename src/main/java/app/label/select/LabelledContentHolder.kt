/*
 * Declares an ItemList holder whose items are LabelledContent values.
 */
package app.label.select

import app.items.ItemList

interface LabelledContentHolder : ItemList<LabelledContent>
