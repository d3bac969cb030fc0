/*
 * A single form POST that sends a company_id; the Completable carries only success or failure.
 */
package api.client

import retrofit2.http.*
import io.reactivex.rxjava3.core.Completable

interface CompanyAccountApi {

    @FormUrlEncoded
    @POST("/company_account.json")
    fun getCompanyAccount(@Field("company_id") companyId: String): Completable

}
