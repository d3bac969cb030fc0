/*
 * Sends this device's AppsFlyer UID to the attribution API and succeeds with Unit once the call
 * yields exactly one response.
 */
package app.action3

import android.content.Context
import api.client.ApiProvider
import api.client.ProfileApi as AttributionApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import com.appsflyer.AppsFlyerLib
import io.reactivex.rxjava3.core.Single

/**
 * AppsFlyer id
 */
internal class AppsFlyerIdTask(
    override val scope: ScreenStateDispatcher,
    val provider: ApiProvider<AttributionApi>,
    val context: Context
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        val api = provider.get()
        // Read when getSingle is called, on the caller's thread, not at subscription.
        val appsFlyerUID: String = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        return api.sendAppsFlyerId(appsFlyerUID)
            .map { Unit }
            .singleOrError()
    }
}
