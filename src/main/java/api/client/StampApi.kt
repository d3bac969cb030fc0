package api.client

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.Path
import zb.m_2

/**
 * Package ids are passed as Strings.
 */
interface StampApi {

    @GET("/stamp/stamp_packages.json")
    fun getStampPackages(): m_2<JsonNode>

    @GET("/stamp/stamp_packages/{id}.json")
    fun getStampPackage(@Path("id") id: String): m_2<JsonNode>

}
