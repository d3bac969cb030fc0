package theme

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.LogoutApi
import app.dispatch4.SwitchingCallback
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
     * Starts from ContactFilter.INSTANCE and continues through SwitchingCallback bound to this
     * instance.
     */
    override fun fetch(): Single<Unit> {
        return Single.fromCallable(ContactFilter.INSTANCE)
            .j(SwitchingCallback(this, 9))
    }


}
