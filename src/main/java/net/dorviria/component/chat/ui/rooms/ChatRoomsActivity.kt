package net.dorviria.component.chat.ui.rooms

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.actionlog.ActionLogger
import app.view.UiUtils
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.eightapp.R

/**
 * The chat room list screen (ChatIntents.chatList): a toolbar over the room list, which is the
 * ChatRoomListFragment its layout holds; the up button closes it.
 */
class ChatRoomsActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_rooms)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.applyActionBar(supportActionBar, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
