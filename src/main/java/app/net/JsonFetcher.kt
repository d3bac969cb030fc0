/*
 * Runs a GET request through ApiClient and parses the whole response body into a Jackson JsonNode
 * tree. Every HTTP or I/O failure reaches callers as a NetworkErrorException, so they handle a
 * single error type.
 */
package app.net

import android.accounts.NetworkErrorException
import android.content.Context
import app.environment.EnvironmentConfig
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.api.client.http.HttpResponseException
import com.google.api.client.http.HttpResponse
import java.io.IOException

class JsonFetcher(
    private val context: Context,
    private val httpSession: EnvironmentConfig,
    private val requestBuilder: ApiHeaders
) {
    @Throws(NetworkErrorException::class)
    fun fetchJson(urlString: String): JsonNode {
        var response: HttpResponse? = null
        val resultNode: JsonNode
        // A new ApiClient and ObjectMapper are built on every call. Nothing is cached between
        // requests.
        try {
            response = ApiClient(context, httpSession, requestBuilder).buildGetRequest(urlString, null).execute()
            val objectMapper = ObjectMapper()
            resultNode = objectMapper.readValue(response.content, JsonNode::class.java)
        } catch (e: HttpResponseException) {
            val statusCode = e.statusCode
            throw NetworkErrorException(e)
        } catch (e: IOException) {
            throw NetworkErrorException(urlString, e)
        } finally {
            // The response is disconnected on success and on failure. A disconnect IOException is
            // dropped so it cannot replace the result or the original error.
            if (response != null) {
                try {
                    response.disconnect()
                } catch (e: IOException) {
                }
            }
        }
        return resultNode
    }
}
