/*
 * Records which ActionLogger calls FeedActionLogger makes across three logItems calls. It checks
 * that impressions go out once and that each article uuid is sent in a batch at most once.
 */
package app.actionlog

import app.action2.ActionId
import app.person2.PersonIdRawValueRepository
import app.post.item.PostValue
import app.post.item.TrackingTag
import com.fasterxml.jackson.databind.ObjectMapper
import core.option.Option
import core.option.Some
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class FeedActionLoggerTest {
    private val calls = mutableListOf<String>()
    /**
     * A dynamic proxy answers every call with null. It stores each call as the method name
     * followed by its argument list, which is the form of the expected strings below.
     */
    private val actionLogger = Proxy.newProxyInstance(ActionLogger::class.java.classLoader, arrayOf(ActionLogger::class.java)) { _, method, args ->
        calls += method.name + args!!.toList()
        null
    } as ActionLogger
    /**
     * Person id 7 is what shows up as person_id in the JSON payloads.
     */
    private val me = object : PersonIdRawValueRepository {
        override val value = 7L
        override fun findValue(): Option<Long> = Some(7L)
    }

    @Test
    fun impressionsAreSentOnceEachAndOnlyNewArticlesGoInTheBatch() {
        val logger = FeedActionLogger(me, actionLogger)
        val tag = TrackingTag(ObjectMapper().readTree("""{"k":"v"}"""))
        logger.logItems(ActionId(111030004), 0, "u1", tag, listOf(PostValue("a1"), PostValue("a2")))
        logger.logItems(ActionId(111030004), 0, "u1", tag, listOf(PostValue("a2"), PostValue("a3")))
        logger.logItems(ActionId(111031005), 0, null, null, listOf(PostValue("a3")))
        // The two 1660… entries appear once, at the first call; position 0 shows as feed/1. The
        // second call's batch holds only a3 because a2 was already sent, and the third call, with
        // a3 only, adds nothing.
        assertEquals(listOf(
            "logActionJson[166020010, {\"person_id\":7,\"position\":\"feed/1\"}]",
            "logActionJson[166030010, {\"person_id\":7,\"update_id\":\"u1\"}]",
            "logIdText[111030004, {\"article_uuids\":[\"a1\",\"a2\"],\"tracking_tag\":{\"k\":\"v\"}}]",
            "logIdText[111030004, {\"article_uuids\":[\"a3\"],\"tracking_tag\":{\"k\":\"v\"}}]"
        ), calls)
    }
}
