/*
 * Sends the app id read from the Android context to the account API's updateApplicationId, and
 * returns a Single that emits Unit once that call completes, run under the given dispatcher scope.
 */
package app.account3

import android.content.Context
import api.client.AccountApi
import api.client.ApiProvider
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import support.ReactiveExtensions
import io.reactivex.rxjava3.core.Single

class ContextReadUseCase(
    private val executor: ScreenStateDispatcher,
    private val realmProvider: ApiProvider<AccountApi>,
    private val context: Context,
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher = executor

    override fun getSingle(): Single<Unit> {
        return realmProvider.get().updateApplicationId(ReactiveExtensions.getAppId(context)).toSingleDefault(Unit)
    }
}
