/*
 * Feeds hand-written JSON trees to three mappers. parseJoinListing keeps the article order and
 * stores the tracking tag as JSON text. NewsInfoMapper.map gives an empty tag when none is present
 * and reads the share count. ProfileApiMapper.parseCompany fills optional fields with defaults but
 * fails without an id.
 */
package post


import app.news.NewsInfoMapper
import app.push.PushMessageMapper
import app.sync.ProfileApiMapper
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedJsonMappersTest {
    private val json = ObjectMapper()

    @Test
    fun joinedCompanyNewsKeepsArticleOrderAndTrackingTagText() {
        val details = json.readTree(
            """{"tracking_tag":{"k":"v"},"articles":[
              {"article_uuid":"a1","title":"T1","media_name":"M","published_at":"2020-04-01T10:00:00+09:00","url":"u1"},
              {"article_uuid":"a2","title":"T2","media_name":"N","published_at":"2020-04-02","image":"i2","url":"u2"}]}"""
        )
        val record = PushMessageMapper.parseJoinListing("p1", details)
        assertEquals("p1", record.collectionId)
        // The tag object is stored as its compact JSON text, not as a tree.
        assertEquals("""{"k":"v"}""", record.collectionTag)
        assertEquals(listOf("a1", "a2"), record.events!!.map { it.eventId })
        // The first article has no "image" and gets an empty venue, while the second article's
        // "image" value lands in venue.
        assertEquals("", record.events!![0]!!.venue)
        assertEquals("i2", record.events!![1]!!.venue)
    }

    @Test
    fun trendNewsWithoutTrackingTagGivesEmptyTag() {
        val details = json.readTree("""{"articles":[{"article_uuid":"x","title":"T","url":"u","latest_twitter_share_count":12}]}""")
        val record = NewsInfoMapper.map("p2", details)
        assertEquals("", record.groupTag)
        // latest_twitter_share_count 12 is read into timestamp as a Long.
        assertEquals(12L, record.members!![0]!!.timestamp)
    }

    @Test
    fun companyProfileNeedsItsIdAndReadsTheRestOptionally() {
        val company = ProfileApiMapper.parseCompany(json.readTree("""{"id":"c1","name":"Acme","is_followed":true,"description":null}"""))
        assertEquals("c1", company.key)
        assertEquals("Acme", company.token)
        assertTrue(company.isPinned)
        // memo comes back null and email comes back empty, so the defaults differ from field to
        // field.
        assertEquals(null, company.memo)
        assertEquals("", company.email)
        // runCatching catches whatever the mapper throws, and only the failure is checked, not the
        // exception type.
        val missingId = runCatching { ProfileApiMapper.parseCompany(json.readTree("""{"name":"Acme"}""")) }
        assertFalse(missingId.isSuccess)
    }
}
