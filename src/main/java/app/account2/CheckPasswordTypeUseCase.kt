/*
 * Sends the setting's rawValue to the account API as the request accept type and emits the same
 * setting back once the call completes; a failed call arrives as an error instead.
 */
package app.account2

import api.client.AccountApi
import api.client.ApiProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.person2.VisibilitySetting
import io.reactivex.rxjava3.core.Single

internal class CheckPasswordTypeUseCase(
    override val scope: UseCaseDispatcher,
    private val repository: ApiProvider<AccountApi>
) : OneArgUseCase<VisibilitySetting, VisibilitySetting> {

    override fun getSingle(type: VisibilitySetting): Single<VisibilitySetting> {
        return repository.get()
            .updateRequestAcceptType(type.rawValue)
            .toSingleDefault(type)
    }

}
