package api.client

import com.fasterxml.jackson.databind.JsonNode
import zb.m_2

/**
 * The path is relative, without a leading slash, and the token travels as a query value.
 */
interface UserInfoApi {
  @v00.f_2("userinfo")
  fun getUserInfo(@v00.t_2("access_token") accessToken: String): m_2<JsonNode>
}
