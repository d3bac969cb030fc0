package app.label.select

import app.items.ItemList

/**
 * Holds the person rows shown under a label.
 */
interface LabelledPersonListItemHolder : ItemList<LabelledPersonListItem>
