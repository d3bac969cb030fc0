package app.card

import app.job.mapping.JobMapping
import app.model3.BannerRecord
import app.sync.ProfileApiMapper
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

/**
 * Maps a hiring requirement shown to the user (targeted, or from a followed company): the
 * requirement is upserted as a Booking and the company stored; either may be absent.
 */
fun parseJobApply(realm: Realm, postId: String, details: JsonNode): BannerRecord {
    val banner = BannerRecord()
    banner.bannerId = postId
    banner.bannerStyle = details["hiring_requirement"]?.takeUnless { it.isNull }?.let { JobMapping.map(realm, it) }
    banner.bannerAsset = details["company"]?.takeUnless { it.isNull }?.let {
        realm.copyToRealmOrUpdate(ProfileApiMapper.parseCompany(it))
    }
    return banner
}
