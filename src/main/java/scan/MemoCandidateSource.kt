/*
 * Item list whose elements are MemoCandidateState values.
 */
package scan

import app.items.ItemList

interface MemoCandidateSource : ItemList<MemoCandidateState>
