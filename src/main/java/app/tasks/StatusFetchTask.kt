/*
 * Fetches the affiliated company and stores, in the app preferences, whether the
 * create-company-account item should be shown.
 */
package app.tasks

import api.client.ApiProvider
import api.client.CompanyApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.preferences.AppPreferences as AppPreferencesHolder
import app.card.getIntOrDefault
import io.reactivex.rxjava3.core.Single

class StatusFetchTask(
    override val scope: UseCaseDispatcher,
    private val holderProvider: ApiProvider<CompanyApi>,
    private val mapper: AppPreferencesHolder
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit>
        = holderProvider.get()
            .getAffiliatedCompany()
            .doOnSuccess { mapper.isNeedToCreateCompanyAccountItem = it.getIntOrDefault("company_account_creatable", 0) == 1 }
            .map { Unit }
}
