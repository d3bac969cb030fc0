/*
 * Lists a chat room's members, lets the user leave a group room after confirming, and opens the
 * member selection screen from the menu. The room id comes in as an intent extra set by newIntent.
 * onCreate wires the injected adapter, the leave button's dialog and two Rx subscriptions.
 * Pressing the dialog's positive button starts the leave use case, and its success event closes
 * the screen. The subscriptions are bound to the AutoDispose delegate and released in onDestroy.
 */
package net.dorviria.component.chat.ui.members

import app.view.UiUtils
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.chat.room2.RoomSource
import app.chat2.RoomReadUpdate
import dagger.android.support.DaggerAppCompatActivity
import app.model.ThreadRecord
import app.items.ItemList
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.userList.UserListItemAdapter
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import net.dorviria.domain.chat.RoomId
import app.person2.PersonIdentity as PersonList
import app.job.mapping.kindOf
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import reactive.observeEvents as event
import app.dispatch5.ProgressType
import app.dispatch5.UseCase

class ChatMembersActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {
    companion object {
        private const val KEY_ROOM_ID = "KEY_ROOM_ID"

        private const val DIALOG_TAG_LEAVE_CONFIRM = "DIALOG_TAG_LEAVE_CONFIRM"
        /**
         * Only onActivityResult checks this code, so only the add-member flow started for a result
         * can close this screen.
         */
        private const val REQUEST_CODE_SELECT_CHAT_MEMBER = 123

        fun newIntent(context: Context, roomId: RoomId): Intent {
            return Intent(context, ChatMembersActivity::class.java).apply {
                putExtra(KEY_ROOM_ID, roomId)
            }
        }
    }

    @Inject lateinit var leaveRoomUseCase: RoomReadUpdate
    @Inject lateinit var chatMembersStore: ItemList<PersonList.PersonListItem>
    @Inject lateinit var chatRoomStore: RoomSource
    @Inject lateinit var userListItemsAdapter: UserListItemAdapter
    @Inject lateinit var activityIntentResolver: NavigationIntents

    /**
     * The !! throws on first access if the extra is missing, so start this activity through
     * newIntent.
     */
    val roomId: RoomId by lazy { intent.getParcelableExtra<RoomId>(KEY_ROOM_ID)!! }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.chat_members_list) }
    private val leftButton: View by lazy { findViewById<View>(R.id.chat_members_left) }
    /**
     * Read once, from the room store's value at first access, so a later change of room kind is
     * not seen here.
     */
    private val isGroupRoom: Boolean by lazy { chatRoomStore.getValue().kindOf() == ThreadRecord.ThreadKind.GROUP }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed selection leaves this screen open.
        if (requestCode == REQUEST_CODE_SELECT_CHAT_MEMBER && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_members)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        recyclerView.adapter = userListItemsAdapter
        leftButton.setOnClickListener {
            // This call only shows the dialog. The user's choice comes back through
            // onDialogClicked, matched by DIALOG_TAG_LEAVE_CONFIRM.
            DialogShortcuts.show3(
                supportFragmentManager,
                null,
                R.string.v8_dialog_title_check_string,
                R.string.v8_activity_chat_members_leave_confirm_message,
                R.string.v8_activity_chat_members_leave_confirm_button,
                R.string.v8_dialog_button_cancel_string,
                DIALOG_TAG_LEAVE_CONFIRM,
                null
            )
        }
        // Hiding the whole area means leaving is only offered in group rooms.
        findViewById<View>(R.id.chat_members_left_area).visibility = if (isGroupRoom) View.VISIBLE else View.GONE

        // Close the screen once leaving the room has succeeded.
        leaveRoomUseCase
            .event()
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .subscribe { finish() }
            .autoDispose()

        // Show the member count in the title, starting with the current size.
        chatMembersStore
            .changes()
            .map { chatMembersStore.size }
            .startWithItem(chatMembersStore.size)
            .subscribe {
                // The size is read from the store on each change rather than from the emitted
                // value. With 5 members the title reads as the string followed by (5).
                UiUtils.applyActionBar(supportActionBar, true, "${getString(R.string.v8_activity_chat_members_title)}($it)")
            }
            .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat_members, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both subscriptions made in onCreate, so neither can call finish or touch the
        // action bar after destruction.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.menu_chat_members -> {
                // Group rooms open selection in ADD mode and wait for a result. Other rooms use
                // createIntent and never reach onActivityResult.
                if (isGroupRoom) {
                    Intent(this, SelectChatMemberActivity::class.java).run {
                        putExtra(KEY_ROOM_ID, roomId)
                        putExtra("KEY_MODE", SelectChatMemberActivity.Mode.ADD)
                        startActivityForResult(this, REQUEST_CODE_SELECT_CHAT_MEMBER)
                    }
                } else {
                    startActivity(SelectChatMemberActivity.createIntent(this, roomId))
                }
            }
        }
        // Every item, home included, still reaches super, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancelling the leave dialog does nothing, so the user stays in the room.
     */
    override fun onDialogCancelled(dialogTag: String?, arguments: Bundle?) {
    }

    override fun onDialogClicked(dialogTag: String?, arguments: Bundle?, which: Int, isCheckChanged: Boolean) {
        // Any other button, or any other dialog tag, is ignored.
        if (dialogTag == DIALOG_TAG_LEAVE_CONFIRM && which == DialogInterface.BUTTON_POSITIVE) {
            // Success is not handled here. The success event filtered in onCreate finishes the
            // activity.
            leaveRoomUseCase.executeWithProgress(roomId, ProgressType.ALL)
        }
    }
}
