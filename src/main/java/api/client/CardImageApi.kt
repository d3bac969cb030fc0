package api.client

import retrofit2.http.*
import rz.c0_2
import s00.v_2
import zb.m_2

/**
 * The response is wrapped in the imported generic types rather than being parsed as JSON.
 */
interface CardImageApi {

    /**
     * Every query parameter is required here. Retrofit drops a query parameter only when its value
     * is null.
     */
    @GET("/my_card_images/{cardId}")
    fun getCardImage(@Path("cardId") cardId: Long, @Query("target") target: String, @Query("size") size: String, @Query("nocard") nocard: Int): m_2<v_2<c0_2>>

}
