/*
 * Retrofit interface for downloading one card's image as a raw HTTP response.
 */
package api.client

import retrofit2.http.*
import okhttp3.ResponseBody
import retrofit2.Response
import io.reactivex.rxjava3.core.Observable

interface CardImageApi {

    /**
     * Response<ResponseBody> hands back the status and headers along with the undecoded body
     * bytes.
     */
    @GET("/my_card_images/{cardId}")
    fun getCardImage(@Path("cardId") cardId: Long, @Query("target") target: String, @Query("size") size: String, @Query("nocard") nocard: Int): Observable<Response<ResponseBody>>

}
