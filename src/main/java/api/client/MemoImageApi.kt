/*
 * Declares one endpoint that posts a multipart body and parses the reply as a JsonNode.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST

interface MemoImageApi {

    @POST("/personal_memos/image_memo_candidates.json")
    fun getMemoCandidates(@Body body: MultipartBody): Single<JsonNode>
}
