/*
 * Drives BaseApiRequest.deliverError directly with several Volley errors and records which
 * Callback method each one reaches, then checks that turning retry off silences the callback. The
 * request is built with nulls for its other collaborators and is never sent; parseNetworkResponse
 * is stubbed because only error delivery is exercised.
 */
package callback2

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class BaseApiRequestTest {
    /**
     * JUnit creates a new test-class instance for each test, so every test starts with an empty
     * list and a fresh request.
     */
    private val events = mutableListOf<String>()
    private val callback = object : Callback {
        override fun onServerMaintenance() { events += "maintenance" }
        override fun onNoInternetConnection() { events += "no connection" }
        override fun onServerError() { events += "server error" }
    }
    private val request = object : BaseApiRequest<String>(
        RuntimeEnvironment.getApplication(), null, callback, null, 0, "https://example.com/", null, Response.ErrorListener { }
    ) {
        override fun parseNetworkResponse(response: NetworkResponse?): Response<String>? = null
    }

    @Test
    fun errorsAreReportedByKind() {
        // A 503 status maps to maintenance, a TimeoutError to no connection, and a ServerError
        // without a response to the generic server error.
        request.deliverError(VolleyError(NetworkResponse(503, ByteArray(0), false, 0, emptyList())))
        request.deliverError(TimeoutError())
        request.deliverError(ServerError())
        assertEquals(listOf("maintenance", "no connection", "server error"), events)
    }

    @Test
    fun noEventsOnceRetryIsOff() {
        request.retryEnabled = false
        request.deliverError(TimeoutError())
        assertEquals(emptyList<String>(), events)
    }
}
