/*
 * Checks the generic diff callback on a small Identifiable row. Item identity follows the id
 * alone, while content sameness fails as soon as the label differs.
 */
package net.dorviria.common.util

import app.identity.Identifiable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ListItemDiffCallbackTest {
    private data class Row(override val id: Any, val label: String) : Identifiable

    private val callback = ListItemDiffCallback<Row>()

    @Test
    fun sameIdIsTheSameRowAndOnlyEqualRowsKeepTheirContents() {
        assertTrue(callback.areItemsTheSame(Row(1, "a"), Row(1, "b")))
        // Same id with labels a and b is one row whose contents changed.
        assertFalse(callback.areContentsTheSame(Row(1, "a"), Row(1, "b")))
        assertTrue(callback.areContentsTheSame(Row(1, "a"), Row(1, "a")))
        assertFalse(callback.areItemsTheSame(Row(1, "a"), Row(2, "a")))
    }
}
