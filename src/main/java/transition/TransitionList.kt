/*
 * Declares an ItemList whose elements are restricted to Transition2 subtypes.
 */
package transition

import app.items.ItemList

interface TransitionList<T: Transition2> : ItemList<T>
