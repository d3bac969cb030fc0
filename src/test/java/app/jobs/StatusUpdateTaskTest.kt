/*
 * Checks that StatusUpdateTask, given RequirementResponse.UNKNOWN, emits Unit without a request
 * and without calling its ZaldaVikSaver.
 */
package app.jobs

import api.client.AccountApi
import api.client.ApiProvider
import api.client.ErrorHandler
import app.dispatch5.UseCaseDispatcher
import app.velroren.RequirementResponse
import app.webview.RequestDelayer
import connection.ZaldaVikSaver
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

class StatusUpdateTaskTest {
    // No base URL: building the client would fail, so a test that passes made no request.
    private val api = ApiProvider(Retrofit.Builder(), AccountApi::class.java, object : ErrorHandler {
        override fun onError(throwable: Throwable) = Unit
    })
    /**
     * Collects every node the saver receives, and it must stay empty for an UNKNOWN answer.
     */
    private val saved = mutableListOf<Any>()
    private val task = StatusUpdateTask(UseCaseDispatcher(RequestDelayer()), api, object : ZaldaVikSaver {
        override fun save(node: com.fasterxml.jackson.databind.JsonNode) { saved.add(node) }
    })

    @Test
    fun anUnknownAnswerSucceedsWithoutARequestOrASave() {
        // There is no await before assertValue, so the value must already be present when test()
        // returns.
        task.getSingle(RequirementResponse.UNKNOWN).test().assertValue(Unit)
        assertTrue(saved.isEmpty())
    }
}
