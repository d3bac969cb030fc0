/*
 * Retrofit calls that fetch company update notices as raw JSON, mark them read with a bodyless
 * PUT, and delete one notice by id. Both writes report only completion.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CompanyUpdateNoticeApi {

    @GET("/company_update_notices.json")
    fun getCompanyUpdateNotices(): Single<JsonNode>

    @PUT("/company_update_notices/read.json")
    fun markCompanyUpdateNoticesRead(): Completable

    @DELETE("/company_update_notices/{id}.json")
    fun deleteCompanyUpdateNotice(@Path("id") id: Long): Completable

}
