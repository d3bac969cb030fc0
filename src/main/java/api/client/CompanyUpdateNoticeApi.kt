package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.*
import zb.b_2
import zb.s_2

/**
 * The notice endpoints have no parameters except the id for delete.
 */
interface CompanyUpdateNoticeApi {

    @GET("/company_update_notices.json")
    fun getCompanyUpdateNotices(): s_2<JsonNode>

    @PUT("/company_update_notices/read.json")
    fun markCompanyUpdateNoticesRead(): b_2

    @DELETE("/company_update_notices/{id}.json")
    fun deleteCompanyUpdateNotice(@Path("id") id: Long): b_2

}
