/*
 * Fetches the account options from the account API and emits them converted by toEightUserOption;
 * a failed request reaches the subscriber as an error and nothing is converted.
 */
package app.account2

import api.client.AccountApi
import api.client.ApiProvider
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import useroption.EightUserOption

internal class LoadCompanyUseCase(
    override val scope: UseCaseDispatcher,
    private val companyRepository: ApiProvider<AccountApi>
) : SingleUseCase<EightUserOption> {

    override fun getSingle(): Single<EightUserOption> {
        return companyRepository.get()
            .getOptions()
            .map { response -> response.toEightUserOption() }
    }

}
