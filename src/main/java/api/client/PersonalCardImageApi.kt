/*
 * Declares card image endpoints: one fetch by card id with four query values, and one multipart
 * upload for recognition.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PersonalCardImageApi {

    /**
     * Typed Response<ResponseBody>, so the raw body and status come back unparsed and a non-2xx
     * status arrives as an item, not an error.
     */
    @GET("/personal_card_images/{cardId}")
    fun getCardImage(
            @Path("cardId") cardId: Long,
            @Query("target") target: String,
            @Query("size") size: String,
            @Query("nocard") nocard: Int,
            @Query("kind") kind: Int
    ): Observable<Response<ResponseBody>>

    @POST("/personal_card_images/recognition.json")
    fun uploadCardImageForRecognition(@Body body: MultipartBody): Observable<JsonNode>
}
