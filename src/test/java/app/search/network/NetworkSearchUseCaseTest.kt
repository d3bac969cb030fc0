/*
 * Runs NetworkSearchUseCase once with recording listeners and checks that its single emits Unit
 * after clearing each result store in a fixed order. The in-app listener is passed in both the
 * first and the last slot. The expected list holds its name only once, so the use case must clear
 * it just once.
 */
package app.search.network

import android.app.Application
import app.dispatch5.UseCaseDispatcher
import app.webview.RequestDelayer
import callback.JsonResultListener
import callback.JsonStateListener
import callback.StringResultListener
import com.fasterxml.jackson.databind.JsonNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Leaving the person search clears the stored results of every search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkSearchUseCaseTest {
    /**
     * Names of the listeners in the order their clear was called; the assertion compares this
     * order.
     */
    private val cleared = mutableListOf<String>()

    /**
     * Builds a string listener that records the given name when cleared; accept does nothing
     * because only clearing is checked.
     */
    private fun strings(name: String) = object : StringResultListener {
        override fun accept(result: String) {}
        override fun clear() { cleared += name }
    }

    @Test
    fun clearsInAppCompanyNetworkAndEightResults() {
        val inApp = strings("in-app")
        val company = object : JsonResultListener {
            override fun accept(result: JsonNode) {}
            override fun clear() { cleared += "company" }
        }
        val eight = object : JsonStateListener {
            override fun accept(result: JsonNode) {}
            override fun clear() { cleared += "eight" }
        }
        // await blocks until the single ends, so the list is complete before it is compared.
        NetworkSearchUseCase(UseCaseDispatcher(RequestDelayer()), inApp, company, eight, inApp)
            .getSingle().test().await().assertValue(Unit)
        assertEquals(listOf("in-app", "company", "eight"), cleared)
    }
}
