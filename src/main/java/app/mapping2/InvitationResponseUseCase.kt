package app.mapping2

import android.content.Context
import api.client.ApiProvider
import api.client.SocialAccountApi
import rx.applyCompletableSchedulers
import weakcontext.wrapWithWeakContext

/**
 * Sends the user's reply to a card-update request.
 */
class InvitationResponseUseCase(private val apiProvider: ApiProvider<SocialAccountApi>) {

    fun respond(context: Context, response: InvitationResponse): io.reactivex.rxjava3.core.Completable =
        applyCompletableSchedulers(
            apiProvider.get()
                .requestCardUpdateForMe(response.value, "me")
        )
            .wrapWithWeakContext(context)

    /**
     * [value] is the code sent to the API: 2 for accept and 3 for reject.
     */
    enum class InvitationResponse(val value: Int) {
        ACCEPT(2),
        REJECT(3)
    }
}
