package theme

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.LogoutApi
import app.dispatch4.SwitchingCallback
import company.list.ContactFilter
import zb.s_2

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
    override fun fetch(): s_2<Unit> {
        return s_2.f(ContactFilter.INSTANCE)
            .j(SwitchingCallback(this, 9))
    }


}
