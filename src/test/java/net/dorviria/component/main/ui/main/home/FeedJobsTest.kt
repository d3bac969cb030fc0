/*
 * Robolectric tests of the home feed and the post screens, run against a test server whose tables
 * each test seeds before logging in and reads back after acting. Clicks drive the screens, and
 * next brings up the activity each click started. Feed rows are read by holders, which creates and
 * binds a holder for every adapter position, and text flattens each row into one string.
 * Asynchronous work is waited out with settle (ten idles) or poll (up to 300 idles until a
 * condition holds). feed also advances the main looper six seconds before it reads.
 */
package net.dorviria.component.main.ui.main.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.app.TestApp
import net.dorviria.component.createPost.ui.photoDetail.CreatePostPhotoDetailActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity
import app.post.item.PostVisibility
import net.dorviria.post.ui.viewHolders.CardUpdatePostItemViewHolder
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The home feed's and the posts' jobs from the start, logged in on the server replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class FeedJobsTest {

    /**
     * TestApp.reset runs after each test. Later calls to TestApp.startServer in these tests read
     * the state the app has written, as in the like and publicity tests.
     */
    @After
    fun reset() = TestApp.reset()

    /** Logged in: the login loads the user status (the launch info over the server), which the post screen reads. */
    private fun logIn(): Activity = TestApp.logIn().also { settle() }

    @Test
    fun theHomeTabListsTheFeed() {
        // 64 posts on the server: the feed's first page holds 40, the rest come when the list is scrolled to its end
        val posts = TestApp.startServer().state.table("posts")
        // The minutes run 59 down to 0 as i goes from 1 to 60, so post 1 is the newest of these
        // and post 60 the oldest. For example, i = 60 gives 09:00.
        for (i in 1..60) posts.addObject().put("id", "older$i").put("kind", 2001).put("person_id", 102).put("message", "Older post $i.")
            .put("posted_at", "2026-11-01T09:%02d:00+09:00".format(60 - i)).put("publicity", 1)
        val main = logIn()
        val rows = feed(main)

        assertTrue(rows.any { it.contains("Hanako Suzuki") && it.contains("Our new office opened today.") })
        assertTrue(rows.any { it.contains("Kaede Systems") && it.contains("We are hiring engineers.") })
        assertTrue(rows.any { it.contains("Card exchange goes digital") })
        // The oldest extra post must be missing before any scroll, which shows it lies beyond the
        // first page.
        assertTrue(rows.none { it.contains("Older post 60.") })

        // scrolled to the list's end, again after each page that comes
        val list = main.findViewById<RecyclerView>(R.id.home_list)
        // Each poll round scrolls to the current last position and then idles. Each page that
        // arrives raises itemCount, so the next round scrolls further, until post 60 is among the
        // bound rows.
        assertTrue(poll {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            holders(main).any { text(it.itemView).contains("Older post 60.") }
        })
    }

    /** A Nikkei news post (kind 2003) for a user whose Nikkei account is linked: the home feed shows its companies' articles. */
    @Test
    fun aNikkeiNewsPostShowsItsArticlesInTheHomeFeed() {
        val server = TestApp.startServer()
        // putObject returns the new detail object, so the companies and articles below nest inside
        // this post's detail.
        val detail = server.state.table("posts").addObject().put("id", "n1").put("kind", 2003).put("posted_at", "2026-12-15T09:00:00+09:00")
            .putObject("detail").put("display_news_title", true).put("delivery_period", 1)
        // The company list holds a single company with a single article. Its image URL is built on
        // server.url, so the image is fetched from the test server.
        detail.putArray("companies").addObject().put("nikkei_company_id", "nc1").put("nikkei_company_name", "Kaede Systems")
            .putArray("articles").addObject().put("id", "na1").put("title", "Kaede Systems opens a plant").put("description", "")
            .put("image", server.url() + "images/na1.png").put("published_at", "2026-12-15T08:00:00+09:00").put("display_type", 1)
        val rows = feed(logIn())

        // The trailing space in the company-name check comes from text, which adds a space after
        // each TextView. This makes the check match the company name as its own field.
        assertTrue(rows.any { it.contains("Kaede Systems ") && it.contains("Kaede Systems opens a plant") })
    }

    /** The user's card update and card added posts (kinds 1000, 1001): the feed and each post's detail show the card whole, its image view as tall as the card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cardPostsShowTheirCardWhole() {
        val state = TestApp.startServer().state
        // A blank 910x550 PNG is stored as card 201's image, so wholeCard can tell the loaded
        // bitmap by its width of 910.
        state.files["/my_card_images/201"] = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(910, 550, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val posts = state.table("posts")
        // The two posts, one of each kind, both point at card 201 through update_card_id.
        posts.addObject().put("id", "c1").put("kind", 1000).put("person_id", 101).put("message", "My card changed.").put("posted_at", "2026-12-16T09:00:00+09:00")
            .putObject("detail").put("update_card_id", 201).put("card_image_changed", true).also { it.putObject("before_attributes").put("company_name", "Old Co"); it.putObject("update_attributes").put("company_name", "Kaede Systems") }
        posts.addObject().put("id", "c2").put("kind", 1001).put("person_id", 101).put("message", "A card added.").put("posted_at", "2026-12-15T10:00:00+09:00")
            .putObject("detail").put("update_card_id", 201).put("updator_name", "Taro Yamada").put("updator_company_name", "Kaede Systems")
            .put("updator_department", "").put("updator_title", "").put("updator_address", "")
        val main = logIn()
        feed(main)
        // Each post is checked twice: its feed row, and then the detail screen opened from the
        // row's comment button.
        for (message in listOf("My card changed.", "A card added.")) {
            val row = shown(main, R.id.home_list, message)
            wholeCard(row.findViewById(R.id.card_image))
            row.findViewById<View>(R.id.reactions_area).findViewById<View>(R.id.comment_button).performClick()
            val detail = next(main)
            wholeCard(shown(detail, R.id.list, message).findViewById(R.id.card_image))
        }
    }

    /** The row of the list [id] that shows [message], scrolled to and laid out. */
    private fun shown(activity: Activity, id: Int, message: String): View {
        val list = activity.findViewById<RecyclerView>(id)
        var row: View? = null
        assertTrue(poll {
            // The list scrolls to the first bound holder whose text matches. indexOfFirst gives -1
            // when none matches, and coerceAtLeast turns that into position 0. The row is then
            // taken from the laid-out children, since only those have real sizes.
            list.scrollToPosition(holders(activity, id).indexOfFirst { text(it.itemView).contains(message) }.coerceAtLeast(0))
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text(it).contains(message) }
            row != null
        })
        // Non-null here, because the poll above is asserted true only once a row was found.
        return row!!
    }

    /** The card's image is drawn in its view's full height: no blank band above or below the 910x550 card. */
    private fun wholeCard(image: android.widget.ImageView) {
        // Waiting for a 910-wide bitmap rules out a placeholder drawable, and waiting for no
        // pending layout makes the image matrix final.
        assertTrue(poll { (image.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width == 910 && !image.isLayoutRequested })
        // The drawable's bounds are mapped through the image matrix to where they are drawn.
        val drawn = android.graphics.RectF(0f, 0f, image.drawable.intrinsicWidth.toFloat(), image.drawable.intrinsicHeight.toFloat()).also { image.imageMatrix.mapRect(it) }
        assertEquals(0f, drawn.top, 1f)
        // For a view 110 px high, the mapped card must start at top 0 and be 110 px tall, each
        // within 1 px.
        assertEquals(image.height.toFloat(), drawn.height(), 1f)
    }

    /** Another person's card update post (Hanako's card 202, kind 1000): the home feed shows her card's uploaded image, not the no-image square. */
    @Test
    fun anotherPersonsCardUpdatePostShowsTheirCard() {
        val state = TestApp.startServer().state
        // The width check below expects CardCamera.card() to decode to a 910-pixel-wide bitmap.
        state.files["/my_card_images/202"] = net.dorviria.app.CardCamera.card()
        val detail = state.table("posts").addObject().put("id", "c1").put("kind", 1000).put("person_id", 102)
            .put("posted_at", "2026-12-15T09:00:00+09:00").putObject("detail").put("update_card_id", 202).put("card_image_changed", true)
        detail.putObject("before_attributes").put("front_title", "Manager")
        detail.putObject("update_attributes").put("front_title", "Director")
        val list = logIn().findViewById<RecyclerView>(R.id.home_list)
        assertTrue(poll {
            // Scrolling to position 1 brings the post's row among the laid-out children. Only
            // those children are turned into holders and checked.
            list.scrollToPosition(1)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<CardUpdatePostItemViewHolder>()
                .any { (it.contentArea.cardImage.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width == 910 }
        })
    }

    /** A past-cards post (kind 1012) read again by a pull refresh: it stays in the feed, and its detail lists its cards. */
    @Test
    fun aPastCardsPostReadTwiceOpensWithItsCards() {
        val detail = TestApp.startServer().state.table("posts").addObject().put("id", "pc1").put("kind", 1012).put("person_id", 102)
            .put("message", "My past cards.").put("posted_at", "2026-12-16T09:00:00+09:00").putObject("detail").put("sub_message", "")
        // withArray creates the cards array on first use and returns that same array afterwards,
        // so both rounds of the loop add to one array. The update_card_id values become 900 and
        // 901, and display_order becomes 0 and 1.
        for ((i, company) in listOf("Sakura Trading", "Kaede Systems").withIndex()) detail.withArray("cards").addObject()
            .put("career_date_from", "2020-04-01T00:00:00+09:00").put("career_date_to", "2023-03-31T00:00:00+09:00")
            .put("update_card_id", 900 + i).put("company_name", company).put("department", "Sales").put("title", "Manager").put("display_order", i)
        val main = logIn()
        feed(main)
        // pulled down from the list's top: the feed read again
        val refresh = main.findViewById<HomeSwipeRefreshLayout>(R.id.swipe_refresh)
        // This is a downward drag with events 50 ms apart and x fixed at 100. y goes 40, 240, 440,
        // 440, because i is capped at 2.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, i * 50L, action, 100f, 40f + i.coerceAtMost(2) * 200f, 0))
        }
        // The drag alone must already put the layout in the refreshing state.
        assertTrue(refresh.isRefreshing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Robolectric runs the spinner's animation but does not end it as drawing does (View.onAnimationEnd), which starts the refresh
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
            .invoke((0 until refresh.childCount).map(refresh::getChildAt).single { it !is RecyclerView })
        // The feed is read again, and by then the refresh must have finished.
        feed(main)
        assertTrue(!refresh.isRefreshing)
        // The post's confirm button on its feed row opens the post's detail.
        holders(main).first { text(it.itemView).contains("My past cards.") }.itemView.findViewById<View>(R.id.confirm_past_cards_button).performClick()
        val post = next(main)
        settle()
        assertTrue(post is PostDetailActivity)
        // The detail's list must hold one row that names both past companies.
        assertTrue(holders(post, R.id.list).any { text(it.itemView).let { t -> t.contains("Sakura Trading") && t.contains("Kaede Systems") } })
    }

    /** An educational record post (kind 1021): its detail shows each record's faculty and degree, each in its own field. */
    @Test
    fun anEducationalRecordPostShowsItsRecords() {
        val detail = TestApp.startServer().state.table("posts").addObject().put("id", "e1").put("kind", 1021).put("person_id", 102)
            .put("message", "My school years.").put("posted_at", "2026-12-16T09:00:00+09:00").putObject("detail").put("sub_message", "")
        detail.putArray("educational_records").addObject().put("id", 1).put("kind", "university").put("school", "Kaede University")
            .put("faculty", "Economics").put("degree", "Bachelor").put("date_from", "2010-04-01T00:00:00+09:00").put("date_to", "2014-03-31T00:00:00+09:00")
        val main = logIn()
        feed(main)
        // A click on the whole row, rather than on a button, opens the detail.
        holders(main).first { text(it.itemView).contains("My school years.") }.itemView.performClick()
        val post = next(main)
        settle()
        val row = holders(post, R.id.list).first { text(it.itemView).contains("Kaede University") }.itemView
        // The faculty and degree are read from their own TextViews, so text joined into another
        // field would fail this check.
        assertEquals("Economics", row.findViewById<TextView>(R.id.faculty).text.toString())
        assertEquals("Bachelor", row.findViewById<TextView>(R.id.degree).text.toString())
    }

    @Test
    fun likeAndUnlikeAPost() {
        val main = logIn()
        feed(main)
        // The server state is fetched after login so the test can check the likes the app sends.
        val server = TestApp.startServer().state
        // post finds the holder afresh on every call, so each colour read comes from a bind done
        // after settle.
        post(main, "Our new office").reactionsArea.likeButton.performClick()
        settle()
        assertEquals(blue, post(main, "Our new office").reactionsArea.likeButton.currentTextColor)
        // post_likes must gain a row for post p1 and person 101.
        assertTrue(server.table("post_likes").any { it["post_id"].asText() == "p1" && it["person_id"].asLong() == 101L })

        post(main, "Our new office").reactionsArea.likeButton.performClick()
        settle()
        assertTrue(server.table("post_likes").none { it["post_id"].asText() == "p1" && it["person_id"].asLong() == 101L })
        // After the second click the row is gone and the button no longer uses the liked colour.
        assertTrue(blue != post(main, "Our new office").reactionsArea.likeButton.currentTextColor)
    }

    @Test
    fun aPostsDetailListsAndTakesComments() {
        val main = logIn()
        feed(main)
        post(main, "Our new office").reactionsArea.commentButton.performClick()
        val detail = next(main)
        settle()

        assertTrue(text(detail.window.decorView).contains("Our new office opened today."))
        // the post's comments fetched with it and stored, which the detail's list reads
        app.di.ComponentHolder.getComponent().realmProvider().getDefaultRealm().use { realm ->
            val post = realm.where(app.model3.FeedPost::class.java).equalTo("postId", "p1").findFirst()!!
            assertTrue(post.media.any { it.title == "Congratulations!" })
        }
    }

    @Test
    fun createAPostAndSeeItInTheFeed() {
        val main = logIn()
        feed(main)
        // single asserts that the feed holds exactly one header holder.
        holders(main).filterIsInstance<HomeFeedHeaderViewHolder>().single().postButton.performClick()
        val create = next(main)
        create.findViewById<android.widget.EditText>(R.id.edit_text).setText("Hello from the test")
        settle()
        // Sending goes through the screen's menu item rather than a view click.
        shadowOf(create).clickMenuItem(R.id.menu_create_post_send)
        settle()

        assertTrue(create.isFinishing)
        assertTrue(feed(main).any { it.contains("Hello from the test") })
    }

    @Test
    fun aPostsLikedPeopleList() {
        val main = logIn()
        feed(main)
        post(main, "Our new office").reactionsArea.likeButton.performClick()
        settle()
        post(main, "Our new office").reactionsArea.commentButton.performClick()
        val detail = next(main)
        settle()
        // The like message row is the first detail holder that has a like_person_message view.
        holders(detail, R.id.list).firstNotNullOf { it.itemView.findViewById<TextView>(R.id.like_person_message) }.performClick()
        val liked = next(detail)
        fun rows() = holders(liked, R.id.liked_person_list).map { text(it.itemView) }

        // each liker once: Ken Tanaka and the user, after the feed's, the detail's and the list's fetches
        assertTrue(poll { rows().any { it.contains("Ken Tanaka") } && rows().any { it.contains("Taro Yamada") } })
        settle()
        // The rows' text is the failure message, so a failure shows which rows came. Exactly two
        // rows means no liker was listed twice.
        assertEquals(rows().toString(), 2, rows().size)
        // the toolbar above the rows
        assertTrue(liked.findViewById<View>(R.id.tool_bar).bottom <= liked.findViewById<View>(R.id.liked_person_list).top)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createAPhotoPost() {
        val main = logIn()
        val create = create(main)
        create.findViewById<View>(R.id.photo_button_menu_open).performClick()
        // The photo button must start a pick for a result, and its action must be
        // ACTION_GET_CONTENT.
        val pick = shadowOf(create).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = java.io.File(create.cacheDir, "photo.jpg")
        // A 64x48 JPEG is written to the cache directory to serve as the picked photo.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The file's Uri is delivered as the pick's OK result, the way a chosen photo would come
        // back.
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()
        // A tap on the attached image must open the photo detail screen.
        create.findViewById<View>(R.id.attached_image).performClick()
        settle()
        val detail = next(create)
        assertTrue(detail is CreatePostPhotoDetailActivity)
        create.findViewById<EditText>(R.id.edit_text).setText("A photo from the test")
        send(create)

        val post = TestApp.startServer().state.table("posts").first { it["message"].asText() == "A photo from the test" }
        // The stored post must carry exactly one image.
        assertTrue(post["images"].size() == 1)
        assertTrue(feed(main).any { it.contains("A photo from the test") })
    }

    @Test
    fun createALinkPostWithCompanyTags() {
        val main = logIn()
        val create = create(main)
        create.findViewById<View>(R.id.url_button_menu_open).performClick()
        // The intent is only peeked here because next removes it, and receiveResult needs it
        // later.
        val urlIntent = shadowOf(create).peekNextStartedActivityForResult().intent
        val url = next(create)
        url.findViewById<EditText>(R.id.edit_text).setText("https://news.example.com/kaede-office")
        // The preview's title appears once the app has fetched the page's data through the test
        // server.
        assertTrue(poll { url.findViewById<TextView>(R.id.ogp_title).text.contains("Kaede Systems opens a new office") })
        // OK, through the screen's menu as a tap on it goes (a disabled item does nothing)
        val menu = url.findViewById<androidx.appcompat.widget.Toolbar>(androidx.appcompat.R.id.action_bar).menu
        assertTrue(poll { menu.findItem(R.id.menu_create_post_url_edit_ok).isEnabled })
        assertTrue(menu.performIdentifierAction(R.id.menu_create_post_url_edit_ok, 0))
        assertTrue(url.isFinishing)
        // The URL screen's result code is handed back to the create screen with no data, as the
        // screen would receive it when it finishes.
        shadowOf(create).receiveResult(urlIntent, shadowOf(url).resultCode, null)
        settle()
        create.findViewById<View>(R.id.company_tag_area).performClick()
        val tagsIntent = shadowOf(create).peekNextStartedActivityForResult().intent
        val tags = next(create)
        settle()
        // The first two tag rows are clicked, with a settle after each click.
        repeat(2) { i -> holders(tags, R.id.company_tag_list)[i].itemView.performClick(); settle() }
        shadowOf(create).receiveResult(tagsIntent, shadowOf(tags).resultCode, null)
        settle()
        create.findViewById<EditText>(R.id.edit_text).setText("Worth a read")
        send(create)

        val post = TestApp.startServer().state.table("posts").first { it["message"].asText() == "Worth a read" }
        assertEquals("https://news.example.com/kaede-office", post["link"]["url"].asText())
        // The ids are sorted because their stored order is not checked.
        assertEquals(listOf("301", "302"), post["company_ids"].map { it.asText() }.sorted())
        assertTrue(feed(main).any { it.contains("Worth a read") && it.contains("Kaede Systems opens a new office") })
        holders(main).first { text(it.itemView).contains("Worth a read") }.itemView.findViewById<View>(R.id.company_tag_layout).performClick()
        val tagList = next(main)
        // The tag list opened from the post's tag area must show both tagged companies.
        assertTrue(poll { holders(tagList, R.id.company_tags_list).map { text(it.itemView) }.let { r -> r.any { it.contains("Sakura Trading") } && r.any { it.contains("Kaede Systems") } } })
    }

    @Test
    fun changeAPostsPublicityAndDeleteIt() {
        val main = logIn()
        val create = create(main)
        create.findViewById<EditText>(R.id.edit_text).setText("Only for my contacts")
        send(create)
        val server = TestApp.startServer().state
        val id = server.table("posts").first { it["message"].asText() == "Only for my contacts" }["id"].asText()
        // The publicity screen opens as the start opens it (-Dstart.activity): no screen of this version links to it.
        val publicity = Robolectric.buildActivity(
            FeedItemPostPublicitySettingActivity::class.java, FeedItemPostPublicitySettingActivity.newIntent(main, id)
        ).setup().get()
        // Choosing the linked option must close the screen, and the server must then hold LINKED's
        // value for the post.
        publicity.findViewById<View>(R.id.post_publicity_linked).performClick()
        assertTrue(poll { publicity.isFinishing })
        assertEquals(PostVisibility.LINKED.value, server.find("posts", "id", id)["publicity"].asInt())

        feed(main)
        // The menu button of the post's row opens a dialog of actions.
        post(main, "Only for my contacts").itemView.findViewById<View>(R.id.menu_button).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 0, 0) }
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // server.find gives null once the post's row is gone.
        assertTrue(poll { server.find("posts", "id", id) == null })
        assertTrue(feed(main).none { it.contains("Only for my contacts") })
    }

    /**
     * The feed is loaded, the header's post button is tapped, and the create screen is returned
     * after it has settled.
     */
    private fun create(main: Activity): Activity {
        feed(main)
        holders(main).filterIsInstance<HomeFeedHeaderViewHolder>().single().postButton.performClick()
        return next(main).also { settle() }
    }

    /**
     * settle runs first so the text just set has been taken in before the send menu item is
     * clicked.
     */
    private fun send(create: Activity) {
        settle()
        shadowOf(create).clickMenuItem(R.id.menu_create_post_send)
        assertTrue(poll { create.isFinishing })
    }

    /**
     * The condition is checked up to 300 times with an idle between checks, then once more, so a
     * condition met on the last idle still counts. poll returns false instead of throwing, which
     * is why callers wrap it in assertTrue.
     */
    private fun poll(done: () -> Boolean): Boolean {
        repeat(300) { if (done()) return true; TestApp.idle() }
        return done()
    }

    /**
     * The colour is resolved from the app's resources so it can be compared with a button's
     * currentTextColor.
     */
    private val blue get() = androidx.core.content.ContextCompat.getColor(org.robolectric.RuntimeEnvironment.getApplication(), R.color.eight_blue)

    /**
     * Holders of any other type are skipped, and the first user post whose text holds the message
     * is returned.
     */
    private fun post(activity: Activity, message: String) =
        holders(activity).filterIsInstance<UserPostItemViewHolder>().first { text(it.itemView).contains(message) }

    /** The activity that [from] started, brought up. */
    private fun next(from: Activity): Activity {
        // nextStartedActivity removes the intent it returns, so each call gets the next one. setup
        // brings the activity up to resumed.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** The home list's rows once the feed is loaded and the ad wait is over, each as its text. */
    private fun feed(activity: Activity): List<String> {
        // The six-second advance of the main looper lets delayed work due within that span run
        // before the rows are read.
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return holders(activity).map { text(it.itemView) }
    }

    /**
     * A fresh holder is created and bound for every position, so off-screen rows are read too.
     * These holders are never attached and get no layout, which is why size checks use laid-out
     * children instead.
     */
    private fun holders(activity: Activity, id: Int = R.id.home_list): List<RecyclerView.ViewHolder> {
        val list = activity.findViewById<RecyclerView>(id)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }
        }
    }

    /**
     * Each of the ten rounds calls TestApp.idle once.
     */
    private fun settle() = repeat(10) { TestApp.idle() }

    /**
     * The walk is depth-first and gives each TextView's text followed by one space. Views that are
     * neither TextViews nor ViewGroups add nothing. For example, two TextViews "A" and "B" give "A
     * B ".
     */
    private fun text(v: View): String = when {
        v is TextView -> v.text.toString() + " "
        v is ViewGroup -> (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
        else -> ""
    }
}
