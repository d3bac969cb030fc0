package net.dorviria.ui.smartExchange.nearBy

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.gms.nearby.messages.Message
import com.google.android.gms.nearby.messages.MessageListener
import com.google.android.gms.nearby.messages.MessagesClient
import com.google.android.gms.nearby.messages.PublishOptions
import com.google.android.gms.nearby.messages.SubscribeOptions
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import server.Server
import java.net.HttpURLConnection
import java.net.URL

/**
 * Exchanging cards near by: the other device (a second Nearby client of the process, logged in as
 * the data file's second user) publishes its token; the screen lists that person (not oneself),
 * hears one's own token on the other device, and its exchange button exchanges cards on the server,
 * the row then showing the exchange done.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NearByExchangeActivityTest {
    /** The exchange made here is taken back: the data file's user and the second user are no contacts again. */
    @After
    fun forgetTheExchange() {
        Server.start().state.remove("contacts", "person_id", 105)
        Server.start().state.remove("contacts", "user_id", 5)
        TestApp.reset()
    }

    /** The other device's own token, asked for as the app asks (POST smart_exchange/tokens.json). */
    private fun otherToken(server: Server, user: JsonNode): JsonNode {
        val connection = URL(server.url() + "smart_exchange/tokens.json").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer " + server.state.issueToken(user.path("id").asText()))
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("source=near_by".toByteArray()) }
        return Server.JSON.readTree(connection.inputStream).path("token")
    }

    @Test
    fun aPersonNearByIsListedAndCardsAreExchanged() {
        TestApp.logIn()
        val server = Server.start()
        val user = server.state.find("users", "id", 5)
        val token = otherToken(server, user)
        val payload = Server.JSON.createObjectNode().put("code", token.path("code").asText())
            .put("published_at", token.path("published_at").asText()).put("expired_at", token.path("expired_at").asText())
            .put("person_id", user.path("person_id").asLong())
        val card = server.state.find("cards", "person_id", user.path("person_id").asText())
        payload.putObject("person").put("name", card.path("front_full_name").asText()).put("company", card.path("front_company_name").asText())
        val other = MessagesClient(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<String>()
        other.subscribe(object : MessageListener() {
            override fun onFound(message: Message) { heard += String(message.content) }
        }, SubscribeOptions.Builder().build())
        other.publish(Message(payload.toString().toByteArray()), PublishOptions.Builder().build())

        val menu = Robolectric.buildActivity(QRCodeCytaTiaMenuActivity::class.java).setup().get()
        menu.findViewById<View>(R.id.nearBy_button).performClick()
        val navigation = Robolectric.buildActivity(NearByExchangeNavigationActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        navigation.findViewById<View>(R.id.tapArea).performClick()
        val screen = Robolectric.buildActivity(NearByExchangeActivity::class.java, shadowOf(navigation).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.nearByExchangeList)
        for (i in 0 until 300) {
            if (list.adapter!!.itemCount > 0 && heard.isNotEmpty()) break
            TestApp.idle()
        }
        assertTrue(heard.single().contains("\"person_id\":101"))
        repeat(3) { TestApp.idle() }
        assertEquals(2, list.adapter!!.itemCount) // the other device and the footer: the app, one device, hears not its own token
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(card.path("front_full_name").asText(), row.findViewById<android.widget.TextView>(R.id.name).text.toString())

        row.findViewById<Button>(R.id.addContactButton).performClick()
        for (i in 0 until 300) {
            if (server.state.table("contacts").any { it.path("user_id").asInt() == 1 && it.path("person_id").asLong() == user.path("person_id").asLong() }) break
            TestApp.idle()
        }
        assertEquals(20, token.let { server.state.find("smart_exchange_tokens", "code", it.path("code").asText()) }.path("results").get(0).path("status").asInt())
        // the row shows the exchange done: its profile button in place of the exchange button
        var done: View? = null
        for (i in 0 until 300) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            done = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.viewProfileButton)
            if (done?.visibility == View.VISIBLE) break
            TestApp.idle()
        }
        assertEquals(View.VISIBLE, done!!.visibility)
    }
}
