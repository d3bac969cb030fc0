/*
 * Checks RestoreStateHolder with two actions dispatched before anyone subscribes. The holder keeps
 * only the newer one, a subscriber gets just that one, and state is null after delivery. While
 * subscribed, a later dispatch reaches the subscriber directly.
 */
package app.storage.status

import org.junit.Assert.assertEquals
import org.junit.Test
import welrerio.exchange.ExchangeAction

class RestoreStateHolderTest {
    @Test
    fun aPendingActionIsDeliveredOnceAndALaterDispatchReplacesAnUndeliveredOne() {
        val holder = RestoreStateHolder()
        val first = ExchangeAction.ShowError("first")
        val last = ExchangeAction.ShowError("last")
        holder.dispatch(first)
        holder.dispatch(last)

        val seen = holder.actions().test()
        seen.assertValues(last)
        assertEquals(null, holder.state)

        holder.dispatch(first)
        seen.assertValues(last, first)
    }
}
