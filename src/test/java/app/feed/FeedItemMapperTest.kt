/*
 * Checks how FeedItemMapper turns stored FeedPost rows into feed items, using the Robolectric
 * application context and a PersonIdMatcher whose raw id value is always 7. The stored model
 * carries data in fields with other names: viewCount selects the item type, a SharedLinkPost's
 * createdAt, title and url give the card id and the before and after JSON, and tags hold the
 * likers.
 */
package app.feed

import app.model.PersonProfile
import app.model3.FeedPost
import app.model3.SharedLinkPost
import app.model3.Target2
import app.person2.PersonIdMatcher
import app.person2.PersonIdRawValueRepository
import app.post.item.CardUpdatePostItem
import app.post.item.FeedItemType
import app.post.item.LoadingFooter
import core.option.Option
import core.option.Some
import net.dorviria.domain.card.CardId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedItemMapperTest {
    /**
     * The same 7 is the author's raw id in the card-update post.
     */
    private val mapper = FeedItemMapper(RuntimeEnvironment.getApplication(), PersonIdMatcher(object : PersonIdRawValueRepository {
        override val value: Long = 7L
        override fun findValue(): Option<Long> = Some(7L)
    }))

    @Test
    fun cardUpdateReadsCardIdAndBothAttributeSetsFromTheStoredDetail() {
        val post = FeedPost().apply {
            postId = "p1"
            viewCount = FeedItemType.CARD_UPDATE.value
            author = PersonProfile(personIdRaw = 7L)
            // createdAt is read as the card id, title as the before attributes and url as the
            // updated attributes, each given as JSON text.
            cachedPost = SharedLinkPost().apply {
                createdAt = 42L
                title = """{"front_company_name":"Old"}"""
                url = """{"front_company_name":"New","front_title":"Lead"}"""
            }
        }
        // The cast fails the test if the card-update type does not produce a CardUpdatePostItem.
        val item = mapper.toFeedPost(post) as CardUpdatePostItem
        assertEquals(CardId(42L), item.cardId)
        assertEquals("Old", item.beforeAttributes.companyName)
        assertEquals("New", item.updateAttributes.companyName)
        assertEquals("Lead", item.updateAttributes.title)
    }

    @Test
    fun sentinelSignalsMorePagesOnlyForHasNext() {
        // The sentinel's title decides hasNext: HAS_NEXT gives true, COMPLETED gives false.
        val next = FeedPost().apply { viewCount = FeedItemType.SENTINEL.value; title = "HAS_NEXT" }
        val done = FeedPost().apply { viewCount = FeedItemType.SENTINEL.value; title = "COMPLETED" }
        assertTrue((mapper.toFeedPost(next) as LoadingFooter).hasNext)
        assertEquals(false, (mapper.toFeedPost(done) as LoadingFooter).hasNext)
    }

    @Test
    fun likeTextNamesTheFirstActiveLikerAndCountsTheOthers() {
        val post = FeedPost().apply {
            likeCount = 3
            // Late is the first active liker both in list order and by lowest endValue once the
            // inactive Gone is skipped. The trailing 2 is the like count of 3 minus the named
            // liker.
            tags.add(Target2(endValue = 2L, owner = PersonProfile(uuid = "Late", isActive = true)))
            tags.add(Target2(endValue = 1L, owner = PersonProfile(uuid = "Gone", isActive = false)))
            tags.add(Target2(endValue = 3L, owner = PersonProfile(uuid = "Ann", isActive = true)))
        }
        // buildLikeText is an extension declared inside the mapper, hence the with block.
        // getOrNull()!! fails the test if no text is built.
        val text = with(mapper) { post.buildLikeText() }.getOrNull()!!
        assertTrue(text, text.endsWith("Late 2"))
    }
}
