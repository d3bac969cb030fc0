package theme

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.LogoutApi
import company.list.ContactFilter
import io.reactivex.rxjava3.core.Single

class ThemeSourceImpl(
    val apiProvider: ApiProvider<LogoutApi>
) : LoginStateRepository {

    /**
     * Swallows every error it receives.
     */
    class NoOpErrorHandler: ErrorHandler {
        override fun onError(e: Throwable) {

        }
    }

    /**
     * Takes this device's push token (ContactFilter.TOKEN_SOURCE), then posts the logout with it.
     */
    override fun fetch(): Single<Unit> {
        return Single.create(ContactFilter.TOKEN_SOURCE as io.reactivex.rxjava3.core.SingleOnSubscribe<String>)
            .flatMap { token -> apiProvider.get().logout(logoutRequest(token)) }
    }

    /** The logout request: this device's push token (the device_code it was registered with, see SmartDeviceApi). */
    private fun logoutRequest(token: String) = app.deeplink.JsonRequestBody(
        com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode().put("device_code", token)
    )
}
