/*
 * The screen's state comes from Rx streams set up in onCreate: the latest typed text is kept in
 * roomName, and whether Done is enabled is kept in isSaveEnabled. The menu reads the enabled flag
 * only in onPrepareOptionsMenu, so each change must call invalidateOptionsMenu. Tapping Done sends
 * the room id and the trimmed text to the rename use case. That use case's event stream, narrowed
 * to this screen's own instance and to success events, finishes the activity. Every subscription
 * is disposed in onDestroy.
 */
package net.dorviria.component.chat.ui.room.edit

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import app.chat.room2.RoomSource
import app.chat2.RenameRoomUseCase
import app.dispatch5.ProgressType
import app.dispatch5.UseCase.UseCaseEvent
import app.model.ThreadRecord
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.domain.chat.RoomId
import net.eightapp.R
import reactive.observeEvents

/**
 * Renames a chat room: the field starts with the room's current name, Done is enabled only while
 * the name is not blank, and the screen closes once the rename succeeds (on failure it stays open
 * so the name can be sent again).
 */
class EditChatRoomNameActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    @Inject internal lateinit var renameRoomUseCase: RenameRoomUseCase

    @Inject lateinit var roomSource: RoomSource

    /** Read under the key ChatRoomActivity puts it with. */
    internal val roomId: RoomId by lazy { intent.getParcelableExtra<RoomId>(KEY_ROOM_ID)!! }

    private lateinit var nameEditText: EditText
    /**
     * This holds the untrimmed text and is replaced on every change, including the current text
     * that textChanges emits on subscription.
     */
    private var roomName: CharSequence = ""
    /**
     * Starts false, so Done stays disabled until the blank check below reports a non-blank name.
     */
    private var isSaveEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_chat_room_name)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        nameEditText = findViewById(R.id.edit_text)

        // Only the first value fills the field, so later room updates do not overwrite typing.
        roomSource.observeChanges()
            .take(1)
            .subscribe { onThreadLoaded(this, it) }
            .autoDispose()
        // This stores the raw text, because trimming happens only when Done is tapped.
        nameEditText.textChanges()
            .subscribe { onRoomNameChanged(this, it) }
            .autoDispose()
        // The first value checks the field's current text, which is empty before the room loads,
        // so Done starts disabled. After that, only a flip between blank and non-blank reaches the
        // menu.
        nameEditText.textChanges()
            .map { it.isNotBlank() }
            .distinctUntilChanged()
            .subscribe { onSaveStateChanged(this, it) }
            .autoDispose()
        // The identity check passes only events from this activity's injected instance, and the
        // success check drops failures, which leaves the screen open so the name can be sent
        // again.
        renameRoomUseCase.observeEvents()
            .filter { shouldHandleEvent(this, it) && isUpdateEvent(it) }
            .subscribe { handleEvent(this, it) }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_done)?.isEnabled = isSaveEnabled
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // The text is trimmed at send time, so "  Team " is sent as "Team".
            R.id.menu_done -> renameRoomUseCase.executeWithProgress(roomId, roomName.toString().trim(), ProgressType.DELAYED)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val KEY_ROOM_ID = "RECEIVE_KEY_ROOM_ID"

        @JvmStatic
        fun onThreadLoaded(activity: EditChatRoomNameActivity, room: ThreadRecord) {
            activity.nameEditText.setText(room.title)
            // Puts the cursor after the loaded name so that typing continues from its end.
            activity.nameEditText.setSelection(activity.nameEditText.length())
        }

        @JvmStatic
        fun onRoomNameChanged(activity: EditChatRoomNameActivity, name: CharSequence) {
            activity.roomName = name
        }

        @JvmStatic
        fun onSaveStateChanged(activity: EditChatRoomNameActivity, enabled: Boolean) {
            activity.isSaveEnabled = enabled
            activity.invalidateOptionsMenu()
        }

        /** Only a finished rename closes the screen. */
        @JvmStatic
        fun isUpdateEvent(event: UseCaseEvent): Boolean = event is UseCaseEvent.Success<*>

        @JvmStatic
        fun shouldHandleEvent(activity: EditChatRoomNameActivity, event: UseCaseEvent): Boolean =
            event.useCase === activity.renameRoomUseCase

        @JvmStatic
        fun handleEvent(activity: EditChatRoomNameActivity, event: UseCaseEvent) {
            // The success check is repeated here, so a call with any other event does nothing.
            if (isUpdateEvent(event)) activity.finish()
        }
    }
}
