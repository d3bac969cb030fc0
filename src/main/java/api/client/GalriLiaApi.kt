package api.client

import app.deeplink.JsonRequestBody
import io.reactivex.rxjava3.core.Completable

/**
 * Creates public skill taggings from a JsonRequestBody request body.
 */
interface GalriLiaApi {
  @retrofit2.http.PUT("/public_skill_taggings.json")
  fun createPublicSkillTaggings(@retrofit2.http.Body body: JsonRequestBody): Completable
}
