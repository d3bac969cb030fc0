package api.client

import app.deeplink.JsonRequestBody
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Invites several persons at once (the bulk invitation of the invitation person list); the body is
 * {"person_ids": [...]}. Single invitations go through PeopleApi.inviteUser on /invitations.json.
 */
interface InvitationApi {
    @POST("/invitations/bulk.json")
    fun saveSelectedPersons(@Body body: JsonRequestBody): Completable
}
