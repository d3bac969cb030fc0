package app.mapping2

import android.content.Context
import api.client.ApiProvider
import api.client.SocialAccountApi
import app.rx.dispatch.ObservableExtensions.applySchedulers as applyCompletableSchedulers
import app.view.AccountHelper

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
     * The refresh OAuthUseCase starts once a sign-in succeeded: a card-update request of kind 1
     * ("asks for an update", PersonRefreshQuery's REQUEST_UPDATE) for "me". It runs on its own and
     * its error is ignored, so it can't undo the sign-in.
     */
    fun refresh(context: Context): io.reactivex.rxjava3.disposables.Disposable =
        applyCompletableSchedulers(
            apiProvider.get()
                .requestCardUpdateForMe(1, "me")
        )
            .subscribe({}, {})

    /**
     * [value] is the code sent to the API: 2 for accept and 3 for reject.
     */
    enum class InvitationResponse(val value: Int) {
        ACCEPT(2),
        REJECT(3)
    }
}

/** AccountHelper's weak-context error display, in the extension form [InvitationResponseUseCase.respond] uses. */
private fun io.reactivex.rxjava3.core.Completable.wrapWithWeakContext(context: Context): io.reactivex.rxjava3.core.Completable =
    AccountHelper.wrapWithWeakContext(this, context)
