package net.dorviria.component.myPage.ui.skill

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.MyPageSession
import net.dorviria.component.services.fcm.EightFirebaseMessagingService
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The own skill tags, opened from the push that asks to update them: the list's add opens the
 * editor, the tag chosen there is held by the server and listed; a listed tag's delete, confirmed,
 * takes it off the server and the list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class MySkillViewActivityTest {

    @After
    fun reset() = TestApp.reset()

    @Test
    fun aSkillTagAddedFromThePushedListIsHeldListedAndDeleted() {
        val main = TestApp.logIn()
        main.applicationInfo.processName = main.packageName // a device names the app's process, WorkManager runs there
        Robolectric.buildService(EightFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "0"); putString("google.message_id", "0:4")
            putString("kind", "429"); putString("message", "Add your skills")
        }))
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        MyPageSession.waitFor { notifications.getNotification(429) != null }
        val opened = shadowOf(notifications.getNotification(429).contentIntent).savedIntents.last()
        val skills = Robolectric.buildActivity(MySkillViewActivity::class.java, opened).setup().get()
        val list = skills.findViewById<RecyclerView>(R.id.skill_list)

        shadowOf(skills).clickMenuItem(R.id.menu_add)
        val edit = MyPageSession.open(skills, EditGalriLiaActivity::class.java)
        val tags = edit.findViewById<android.widget.ExpandableListView>(R.id.skill_list).expandableListAdapter
        MyPageSession.waitFor { (0 until tags.groupCount).any { tags.getChildrenCount(it) > 0 } }
        // the first group with tags (business): its first tag (sales) checked
        fun sales() = tags.getChildView((0 until tags.groupCount).first { tags.getChildrenCount(it) > 0 }, 0, false, null, null)
        sales().performClick()
        // the choice held (the done item is offered once it is)
        MyPageSession.waitFor { shadowOf(sales().findViewById<android.widget.ImageView>(R.id.checkbox_image).drawable).createdFromResId == R.drawable.list_action_checked }
        shadowOf(edit).clickMenuItem(R.id.menu_done)
        MyPageSession.waitFinished(edit)
        assertEquals(listOf(11L), ownTags())
        MyPageSession.waitFor { content(list) != null }
        assertEquals("Sales", content(list)!!.nameView.text.toString())

        content(list)!!.deleteButton.performClick()
        TestApp.idle()
        ShadowDialog.getLatestDialog().let { (it as? androidx.appcompat.app.AlertDialog)?.getButton(-1) ?: (it as android.app.AlertDialog).getButton(-1) }.performClick()
        MyPageSession.waitFor { ownTags().isEmpty() && content(list) == null }
    }

    private fun ownTags() = server.Server.start().state.table("skill_taggings").filter { it["person_id"].asLong() == 101L }.map { it["skill_tag_id"].asLong() }

    /** The list's tag row, laid out, if any. */
    private fun content(list: RecyclerView): SkillTagListItemViewHolder.Content? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).firstNotNullOfOrNull { list.getChildViewHolder(list.getChildAt(it)) as? SkillTagListItemViewHolder.Content }
    }
}
