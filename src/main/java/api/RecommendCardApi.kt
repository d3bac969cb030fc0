package api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Cards the service recommends adding to the user's personal area, addressed by the card id
 * (RecommendCardId.toString()). remove drops a recommendation; sync takes the recommended card in,
 * after which RecommendCardSyncer reloads the card stores and status. The paths are not named
 * anywhere in the tree.
 */
interface RecommendCardApi {

    @DELETE("/recommend_cards/{card_id}.json")
    fun remove(@Path("card_id") cardId: String): Completable

    @PUT("/recommend_cards/{card_id}/sync.json")
    fun sync(@Path("card_id") cardId: String): Completable
}
