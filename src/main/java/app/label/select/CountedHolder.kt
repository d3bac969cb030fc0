/*
 * Declares an ItemList holder whose items are CountedLabel values.
 */
package app.label.select

import app.items.ItemList

interface CountedHolder : ItemList<CountedLabel>
