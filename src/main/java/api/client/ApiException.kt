/*
 * Holds a failed call's HTTP status, with the error code, detail, message and reason code taken
 * from its error body; responseJson lazily parses that body again when the cause is an
 * HttpException.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import retrofit2.HttpException

class ApiException(
        val statusCode: Int,
        val errorCode: Int?,
        val detail: String?,
        message: String?,
        val reasonCode: Int?,
        override val cause: Throwable?
) : Throwable(message, cause) {

    /**
     * MEMO: APIエラーからのみ取得可能なものを含む
     */
    @JvmField val responseJson: Lazy<JsonNode?> = lazy {
        (cause as? HttpException)
            ?.response()?.errorBody()?.byteStream()?.let { ObjectMapper().readTree(it) }
    }

    override fun toString(): String {
        return "EightApiError status=$statusCode, message=$message "
    }

    fun isStatus(status: Int): Boolean = statusCode == status

    /**
     * A null errorCode never equals the given Int, so this is false when the body had no code.
     */
    fun hasStatusAndErrorCode(status: Int, errorCode: Int): Boolean =
            (statusCode == status) && this.errorCode == errorCode

    fun hasStatusAndMessage(status: Int, message: String): Boolean =
            (statusCode == status) && this.message == message
}
