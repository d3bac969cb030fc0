package api.client

import app.deeplink.DeeplinkBody
import zb.b_2

/**
 * Creates public skill taggings from a DeeplinkBody request body.
 */
interface GalriLiaApi {
  @v00.p_2("/public_skill_taggings.json")
  fun createPublicSkillTaggings(@v00.a_2 body: DeeplinkBody): b_2
}
