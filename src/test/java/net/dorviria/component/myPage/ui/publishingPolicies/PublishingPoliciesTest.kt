package net.dorviria.component.myPage.ui.publishingPolicies

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.MyPageSession
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The publishing settings, from the my page's settings: each item lists the status the server holds;
 * a status chosen on the item's screen (a profile item, the posts) is held by the server and shown
 * again when the list reopens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PublishingPoliciesTest {

    @After
    fun reset() = TestApp.reset()

    @Test
    fun aStatusChosenIsHeldAndShown() {
        val settings = MyPageSession.settings()
        MyPageSession.tap(settings.findViewById(R.id.setting_list), 6)
        val items = MyPageSession.open(settings, EditTalneNixItemsActivity::class.java)
        val linked = items.getString(R.string.privacy_setting_release_select_exchange)
        val users = items.getString(R.string.privacy_setting_release_select_eight_user)
        MyPageSession.waitFor { value(items, R.string.privacy_setting_release_mail) == linked }
        assertEquals(users, value(items, R.string.privacy_setting_my_post))
        // each item has its value (each row follows its own stream: some may come after the first)
        MyPageSession.waitFor { values(items.findViewById(R.id.publishing_policy_groups)).none { it.isEmpty() } }

        // the open list follows each change in a row
        choose(items, R.string.privacy_setting_release_mail, 0) { MyPageSession.profile()["policy"]["email"].asInt() == 20 }
        MyPageSession.waitFor { value(items, R.string.privacy_setting_release_mail) == users }
        choose(items, R.string.privacy_setting_my_post, 1) { MyPageSession.profile()["eight_user_option"]["post_publicity"].asInt() == 2 }
        MyPageSession.waitFor { value(items, R.string.privacy_setting_my_post) == linked }
        items.finish()

        MyPageSession.tap(settings.findViewById(R.id.setting_list), 6)
        val again = MyPageSession.open(settings, EditTalneNixItemsActivity::class.java)
        MyPageSession.waitFor { value(again, R.string.privacy_setting_release_mail) == users }
        assertEquals(linked, value(again, R.string.privacy_setting_my_post))
    }

    /** The item's row tapped, its status screen's row [position] chosen, until the server [holds] it. */
    private fun choose(items: EditTalneNixItemsActivity, title: Int, position: Int, holds: () -> Boolean) {
        val row = row(items, title)
        (row.findViewById<View>(R.id.publishing_policy_item_tap_area) ?: row.findViewById(R.id.publishing_policy_item_value)).performClick()
        val status = MyPageSession.open(items, EditTalneNixStatusActivity::class.java)
        val list = status.findViewById<ListView>(R.id.publishing_policy_status_list)
        list.performItemClick(null, position, 0)
        MyPageSession.waitFor(holds)
        status.finish()
    }

    private fun value(items: EditTalneNixItemsActivity, title: Int) =
        row(items, title).findViewById<TextView>(R.id.publishing_policy_item_value).text.toString()

    private fun values(view: View): List<String> = when {
        view.id == R.id.publishing_policy_item_value -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { values(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The item row whose title is [title]. */
    private fun row(items: EditTalneNixItemsActivity, title: Int): View {
        val text = items.getString(title)
        fun find(view: View): View? = when {
            view.id == R.id.publishing_policy_item_title && (view as TextView).text.toString() == text -> view.parent as View
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(items.findViewById(R.id.publishing_policy_groups))!!
    }
}
