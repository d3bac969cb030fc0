package net.dorviria.component.main.news

import android.app.Activity
import android.app.NotificationManager
import android.os.Bundle
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import net.dorviria.component.services.fcm.EightFirebaseMessagingService
import net.dorviria.ui.splash.SplashActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentHolder
import app.model.NotificationRecord
import net.dorviria.app.TestApp
import net.dorviria.component.main.ui.main.MainActivity
import net.dorviria.component.main.ui.news.NewsActivity
import net.dorviria.component.main.news.pickupReport.PopularReportNewsDetailActivity
import net.dorviria.component.main.news.popularFenraBex.PopularFenraBexDetailActivity
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.ui.news.CardUpdateRemindActivity
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import app.model4.TimeOfDay
import net.dorviria.ui.news.ServiceMessageDetailActivity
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
import org.robolectric.annotation.experimental.LazyApplication
import server.Server

/** The news jobs from the main screen, logged in on the server replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class NewsJobsTest {

    @After
    fun reset() = TestApp.reset()

    /** Opens the news as the main screen does. */
    private fun openNews(): Activity {
        val main = TestApp.logIn() as MainActivity
        main.openNews()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theNewsListShowsNewsAndServiceMessagesAndMarksThemRead() {
        val server = Server.start()
        val news = openNews()
        val list = rows(news, R.id.news_list, 8)
        val titles = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title_text).text.toString() }
        assertEquals(listOf("2 people linked to your past card", "Update your card: your title changed?", "New: card scanning in bulk"), titles)
        // the shown news are marked read on the server (in the background): no news counted unread any more
        val readAt = { synchronized(server.state) { server.state.find("news_reads", "user_id", "1")?.path("read_at")?.asLong() ?: 0L } }
        for (i in 0 until 300) if (readAt() > 0) break else TestApp.idle()
        assertTrue(readAt() > 0)

        // a tapped service message is marked read and opens its detail
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestApp.idle()
        assertEquals(ServiceMessageDetailActivity::class.java.name, shadowOf(news).nextStartedActivity.component!!.className)
        val record = ComponentHolder.getComponent().realmProvider().readQuery { it.where(NotificationRecord::class.java).findFirst()!!.read }
        assertTrue(record)
    }

    @Test
    fun eachKindOfNewsOpensItsDetail() {
        val news = openNews()
        val list = rows(news, R.id.news_list, 9)
        val opened = (0 until 9).map { position ->
            TestApp.idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val intent = shadowOf(news).nextStartedActivity
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
        assertEquals(
            listOf(LinkedUsersActivity::class, CardUpdateRemindActivity::class, ServiceMessageDetailActivity::class,
                NewsDetailEventAttendedActivity::class, NewsDetailAdConversionActivity::class, PopularReportNewsDetailActivity::class,
                PopularFenraBexDetailActivity::class, CompanyValviLiaActivity::class,
                net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity::class).map { it.java },
            opened.map { it.javaClass })
        assertTrue(opened.none { it.isFinishing })
        // each shows its news: the linked users, the update request, the attended event's page, the ad's body
        val linked = opened[0].findViewById<RecyclerView>(R.id.linked_user_list)
        linked.measure(0, 0); linked.layout(0, 0, 1080, 5000)
        assertEquals(2, linked.adapter!!.itemCount)
        assertTrue(opened[1].findViewById<TextView>(R.id.updateMessageText).text.contains("Kaede Systems"))
        assertTrue(shadowOf(opened[3].findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("event_id=901"))
        assertEquals("<p>3 visits to Sakura Trading</p>", shadowOf(opened[4].findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data)
        // the tapped news are stored as read
        assertTrue(ComponentHolder.getComponent().realmProvider().readQuery { it.where(RealmNewsItem::class.java).findAll().none { n -> n.unread } })
    }

    @Test
    fun aNewsNotificationOpensTheNewsAndBackLandsOnTheMainScreen() {
        val main = TestApp.logIn()
        main.applicationInfo.processName = main.packageName // a device names the app's process, WorkManager runs there
        val service = Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "0"); putString("google.message_id", "0:2")
            putString("kind", "444"); putString("id", "606"); putString("message", "Popular hiring this week")
        }))
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        val id = main.resources.getInteger(R.integer.notification_id_popular_hiring_requirement)
        for (i in 0 until 300) {
            TestApp.idle()
            if (notifications.getNotification(id) != null) break
        }
        // the tap: the splash opens the screens stacked on one main screen
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(notifications.getNotification(id).contentIntent).savedIntent).setup().get()
        TestApp.idle()
        val opened = generateSequence { shadowOf(splash).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(MainActivity::class.java.name, NewsActivity::class.java.name, PopularFenraBexDetailActivity::class.java.name),
            opened.map { it.component!!.className })
        // the popular hiring news shows its requirement (the push stored no news: the screen loads them)
        popularHiringRows(Robolectric.buildActivity(PopularFenraBexDetailActivity::class.java, opened[2]).setup().get(), 2)
        // Back from the news goes down to the main screen below it: the news screen finishes, opening nothing
        val news = Robolectric.buildActivity(NewsActivity::class.java, opened[1]).setup().get()
        news.onBackPressedDispatcher.onBackPressed()
        assertTrue(news.isFinishing)
        assertEquals(null, shadowOf(news).nextStartedActivity)
    }

    /** Opens the detail of the news list's row at [position], as a tap on it does. */
    private fun openDetail(position: Int): Activity {
        val news = openNews()
        val list = rows(news, R.id.news_list, position + 1)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = shadowOf(news).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Waits until the screen's list holds [rows] rows, then lays it out. */
    private fun rows(screen: Activity, id: Int, rows: Int): RecyclerView {
        val list = screen.findViewById<RecyclerView>(id)
        for (i in 0 until 300) {
            TestApp.idle()
            if (list.adapter!!.itemCount >= rows) break
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return list
    }

    /** The card-update reminder of three requesters: it names one and counts the two others, and shows the user's own card image. */
    @Test
    fun aCardUpdateReminderOfSeveralRequestersOpens() {
        (Server.start().state.find("news", "id", "601")["display_items"] as com.fasterxml.jackson.databind.node.ObjectNode).put("requester_user_count", 3)
        // the primary card's image as its upload holds it (MyCardApi), 910 wide
        Server.start().state.files["/my_card_images/201"] = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(910, 550, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val remind = openDetail(1) as CardUpdateRemindActivity
        val message = remind.findViewById<TextView>(R.id.updateMessageText).text.toString()
        assertTrue(message.contains("Kaede Systems") && message.contains("Hanako Suzuki") && message.endsWith(" 2"))
        // the own card's display image (the uploaded image of the primary card), not the no-image placeholder
        val card = remind.findViewById<net.dorviria.common.ui.views.DorviRiaView>(R.id.cardImage).imageView
        for (i in 0 until 300) if ((card.drawable as? com.makeramen.roundedimageview.RoundedDrawable)?.sourceBitmap?.width == 910) break else TestApp.idle()
        assertEquals(910, (card.drawable as com.makeramen.roundedimageview.RoundedDrawable).sourceBitmap.width)
        // fitted in its view, the card leaves the lines and both buttons on the default screen
        TestApp.idle()
        val decline = remind.findViewById<android.view.View>(R.id.rejectButton)
        assertTrue(decline.height > 0 && IntArray(2).also { decline.getLocationInWindow(it) }[1] + decline.height <= remind.window.decorView.height)
    }

    @Test
    fun aPopularReportNewsShowsItsReports() {
        val popular = openDetail(5) as PopularReportNewsDetailActivity
        val list = rows(popular, R.id.popular_report_news_list, 3)
        val text = { row: Int -> list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.title_text).text.toString() }
        // the header (the news' occupation) and the news' two reports, as the server has them
        assertEquals(listOf("Popular reports in Sales", "Sales Summit: the report", "Closing deals panel"), (0 until 3).map(text))
        // the second report opens, and its archive is watched: the dialog shows its address, the server counts the viewer
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(popular).nextStartedActivity
        assertEquals(net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity::class.java.name, intent.component!!.className)
        val report = Robolectric.buildActivity(net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity::class.java, intent).setup().get()
        val watch = report.findViewById<android.view.View>(R.id.watch_archive_button)
        net.dorviria.component.people.PeopleScreens.waitFor { watch.isEnabled }
        watch.performClick()
        TestApp.idle()
        val dialog = report.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single().dialog!!
        net.dorviria.component.people.PeopleScreens.waitFor { dialog.findViewById<TextView>(R.id.viewing_url_text).text.toString() == "https://video.example/archive/912" }
        dialog.findViewById<android.view.View>(R.id.enter_button).performClick()
        net.dorviria.component.people.PeopleScreens.waitFor { Server.start().state.table("onair_report_views").any { it["report_id"].asLong() == 912L } }
    }

    /**
     * The popular hiring screen's list, once its rows show the header (the news' industry and occupation) and the
     * news' requirement, as the server has it.
     */
    private fun popularHiringRows(popular: PopularFenraBexDetailActivity, count: Int): RecyclerView {
        val list = rows(popular, R.id.popular_fenra_bex_list, count)
        val row = { position: Int, id: Int -> list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(id)?.text?.toString() }
        for (i in 0 until 300) {
            if (row(1, R.id.company_name_text) != null) break
            TestApp.idle(); list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        }
        assertEquals(listOf("Popular hiring in IT, Engineer", "Kaede Systems", "Android engineer"),
            listOf(row(0, R.id.title_text), row(1, R.id.company_name_text), row(1, R.id.title_text)))
        return list
    }

    @Test
    fun aPopularHiringNewsShowsItsRequirement() {
        val popular = openDetail(6) as PopularFenraBexDetailActivity
        val list = popularHiringRows(popular, 3)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity::class.java.name,
            shadowOf(popular).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCompanyVisitNoticeShowsTheCompanyAndItsOpenRequirements() {
        val visit = openDetail(7) as CompanyValviLiaActivity
        val list = rows(visit, R.id.company_visit_notice_list, 2)
        assertEquals(2, list.adapter!!.itemCount) // the header and the one requirement still open
        assertEquals("Kaede Systems", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.company_name).text.toString())
        val requirement = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Android engineer", requirement.findViewById<TextView>(R.id.description).text.toString())
        requirement.findViewById<android.view.View>(R.id.detail_button).performClick()
        assertEquals(net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity::class.java.name,
            shadowOf(visit).nextStartedActivity.component!!.className)
    }

    /**
     * A Nikkei article as the feed's article row opens it (its actions build this intent); the Nikkei pages are outside.
     * The account is not linked (the replacement's social accounts hold none): the partner's connection page comes
     * first; its callback links the account on the replacement, and the article opens.
     */
    @Test
    fun aNikkeiArticleOpensItsWebView() {
        val server = Server.start()
        TestApp.logIn()
        val intent = ComponentHolder.getComponent().activityIntentResolver.mainIntents.newNikkeiArticleIntent("A100", TimeOfDay.MORNING)
        val nikkei = Robolectric.buildActivity(NikkeiWebViewActivity::class.java, intent).setup().get() as NikkeiWebViewActivity
        val web = shadowOf(nikkei.findViewById<WebView>(R.id.nikkei_web_view))
        for (i in 0 until 300) if (web.lastLoadedUrl != null) break else TestApp.idle()
        assertEquals(nikkei.getString(R.string.fragment_feed_list_item_nikkei_morning_news_title), nikkei.supportActionBar!!.title)
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(nikkei.getString(R.string.nikkei_connection_base_url)))
        // the partner's page sends the browser back to the app's callback with a code
        val callback = ComponentHolder.getComponent().nikkeiUseCase().settings.webBaseUrl + "/login/call_back/nikkei?code=c1"
        web.webViewClient.shouldOverrideUrlLoading(nikkei.findViewById(R.id.nikkei_web_view),
            object : android.webkit.WebResourceRequest {
                override fun getUrl() = android.net.Uri.parse(callback)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
        val article = nikkei.getString(R.string.nikkei_news_url) + "/article/A100"
        for (i in 0 until 300) if (web.lastLoadedUrl == article) break else TestApp.idle()
        assertEquals(article, web.lastLoadedUrl)
        assertTrue(synchronized(server.state) { server.state.find("social_accounts", "provider_name", "nikkei") != null })
    }
}
