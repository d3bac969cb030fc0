package api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Turns one side of a card's stored image by a quarter turn or more (CardImageRotateActivity). The
 * paths are not named anywhere in the tree; they follow the card image paths of CardImageApi and
 * CardImageUrlSource (my_card_images for the own card, personal_card_images for other people's),
 * with the side as the "target" value used there (F / B).
 */
interface CardImageRotateApi {

    @FormUrlEncoded
    @POST("/my_card_images/{card_id}/rotate.json")
    fun rotateMyCardImage(
        @Path("card_id") cardId: Long,
        @Field("target") target: String,
        @Field("angle") angle: Int
    ): Completable

    @FormUrlEncoded
    @POST("/personal_card_images/{card_id}/rotate.json")
    fun rotatePersonalCardImage(
        @Path("card_id") cardId: Long,
        @Field("target") target: String,
        @Field("angle") angle: Int
    ): Completable
}
