/*
 * Binds a CompetitorNewsPostItem.Article to a NewsItemHolder of real views and checks the title,
 * the date format, the hidden image and what a tap does. The actions and the logger are proxies
 * that append "method[args]" to calls, so the assertions read the exact order of calls: a log
 * call, then openUrl. With a TrackingTag the tap calls logActionJson with the code and the tag
 * text. Without one it calls logIntCode with the code alone.
 */
package post.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.actionlog.ActionLogger
import app.image.glide.ImageLoader2
import app.post.item.CompetitorNewsPostItem
import app.post.item.PostValue
import app.post.item.TrackingTag
import app.post.view.NewsItemHolder
import com.fasterxml.jackson.databind.ObjectMapper
import image.loadable.LoadableImage
import java.lang.reflect.Proxy
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import postactions.PostItemActions

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class NewsArticleBinderTest {
    private val calls = mutableListOf<String>()
    private val context = RuntimeEnvironment.getApplication()

    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + (args?.toList() ?: emptyList<Any>())
            // Every recorded method returns null, which suits only methods with a void or object
            // return.
            null
        } as T

    /**
     * The views are real, so bind sets real text and visibility, and performClick runs the
     * listener that bind attached.
     */
    private val holder = object : NewsItemHolder {
        override val title = TextView(context)
        override val createdAt = TextView(context)
        override val imageView = ImageView(context)
        override val itemView = View(context)
    }

    private fun binder() = NewsArticleBinder(
        ImageLoader2(null, null, null, null, null, null, null, null, null, null),
        recorder<PostItemActions>(),
        recorder<ActionLogger>()
    )

    /**
     * Calendar.getInstance keeps the current seconds and milliseconds. The expected text shows
     * only the minutes, so "2020/04/01 10:05" still matches.
     */
    private val article = CompetitorNewsPostItem.Article(
        PostValue("a1"), "Title", "Company", LoadableImage.LoadableImageImpl(0, 0, ""), "https://news/1",
        Calendar.getInstance().apply { set(2020, Calendar.APRIL, 1, 10, 5) }.time
    )

    @Test
    fun rowShowsArticleAndTapLogsCodeWithTagThenOpensUrl() {
        // 111030001 is the action code handed to bind, and it shows up in the logged call.
        binder().bind(holder, article, 111030001, TrackingTag(ObjectMapper().readTree("""{"k":"v"}""")))
        assertEquals("Title", holder.title.text.toString())
        assertEquals("2020/04/01 10:05", holder.createdAt.text.toString())
        // an article without an image url hides the image
        assertEquals(View.GONE, holder.imageView.visibility)

        // The tap runs the listener that bind set on itemView.
        holder.itemView.performClick()
        assertEquals(listOf("logActionJson[111030001, {\"k\":\"v\"}]", "openUrl[https://news/1]"), calls)
    }

    @Test
    fun tapWithoutTrackingTagLogsTheCodeAlone() {
        binder().bind(holder, article, 111030001, null)
        holder.itemView.performClick()
        assertEquals(listOf("logIntCode[111030001]", "openUrl[https://news/1]"), calls)
    }
}
