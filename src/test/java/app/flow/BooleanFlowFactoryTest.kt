/*
 * Checks that the Single from BooleanFlowFactory is lazy: building it writes nothing, and
 * subscribing writes the given flag once through FlagSetter and emits Unit.
 */
package app.flow

import app.dispatch5.UseCaseDispatcher
import app.person.detail2.FlagSetter
import app.webview.RequestDelayer
import org.junit.Assert.assertEquals
import org.junit.Test

class BooleanFlowFactoryTest {
    @Test
    fun eachSubscriptionWritesTheFlagOnce() {
        val written = mutableListOf<Boolean>()
        val factory = BooleanFlowFactory(UseCaseDispatcher(RequestDelayer()), object : FlagSetter {
            override fun set(newState: Boolean) { written += newState }
        })
        val single = factory.getSingle(false)
        assertEquals(emptyList<Boolean>(), written)
        // The write happens only here, on subscription.
        single.test().assertValue(Unit)
        assertEquals(listOf(false), written)
    }
}
