/*
 * Lets the user pick people for a chat, either to create a new room or to add them to an existing
 * one. onCreate wires the injected presenter and stores: search text and key events go to the
 * presenter, and selection changes update the chip container, the title count and whether Done is
 * enabled. Done combines the selected people with the current room members, enforces a 50-person
 * cap, then runs the create or add use case. Each use case's success event starts the new room or
 * sets RESULT_OK, and then finishes.
 */
package net.dorviria.component.chat.ui.members.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate as AutoDisposableDelegate
import app.chat.members.ChatMemberSelectionPresenter
import app.chat.members.SearchKeyListener
import app.chat.members.SelectedPersonsUpdater
import app.chat4.FenraBexPreviewObservableFactory
import app.chat2.AddRoomMembersUseCase
import app.chat2.ChatSyncTask
import app.chat2.CreateRoomWithPersons
import com.google.android.flexbox.FlexboxLayout
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import app.actionlog.ActionLogger
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.person.PersonId
import app.person2.PersonIdSource
import io.reactivex.rxjava3.disposables.Disposable
import chat.members.SelectedItemsStore
import com.jakewharton.rxbinding4.widget.textChanges
import app.view.setActionBarTitleRes
import app.dispatch5.UseCase
import reactive.observeEvents as toObservable

class SelectChatMemberActivity :
    DaggerAppCompatActivity(),
    AutoDisposable by AutoDisposableDelegate() {

    companion object {
        private const val KEY_ROOM_ID = "KEY_ROOM_ID"
        private const val KEY_MODE = "KEY_MODE"

        /**
         * Always sets Mode.CREATE; roomId is written only when non-null, so the roomId property
         * stays null without it.
         */
        fun createIntent(
            context: Context,
            roomId: RoomId?,
        ): Intent {
            return Intent(context, SelectChatMemberActivity::class.java).apply {
                if (roomId != null) putExtra(KEY_ROOM_ID, roomId)
                putExtra(KEY_MODE, Mode.CREATE)
            }
        }
    }

    enum class Mode { CREATE, ADD }

    /**
     * The safe cast yields null when the extra is absent or is not a RoomId, which makes
     * createRoom and addMembers skip current-member lookup.
     */
    val roomId by lazy { intent.getParcelableExtra<Parcelable>(KEY_ROOM_ID) as? RoomId }
    /**
     * Falls back to CREATE when the extra is missing or not a Mode.
     */
    private val mode by lazy { intent.getSerializableExtra(KEY_MODE) as? Mode ?: Mode.CREATE }

    @Inject
    lateinit var presenter: ChatMemberSelectionPresenter

    @Inject
    lateinit var chatMembersStoreFactory: FenraBexPreviewObservableFactory

    @Inject
    lateinit var selectedChatMembersStore: SelectedItemsStore

    @Inject
    lateinit var createChatRoomUseCase: CreateRoomWithPersons

    @Inject
    lateinit var clearChatMemberUseCase: ChatSyncTask

    @Inject
    internal lateinit var addVisitorsUseCase: AddRoomMembersUseCase

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var myPersonIdStore: PersonIdSource

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Every exit path, including Done success and the home button, runs this sync task before the
     * activity closes.
     */
    override fun finish() {
        clearChatMemberUseCase.execute()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_chat_member)

        setSupportActionBar(findViewById(R.id.tool_bar))
        setActionBarTitleRes(
            supportActionBar,
            true,
            R.string.v8_activity_select_chat_member_title_string
        )

        addChild(presenter)
        val contentView = findViewById<View>(android.R.id.content)
        val scrollView = contentView.findViewById<ScrollView>(R.id.select_chat_member_scroll)
        contentView.findViewById<RecyclerViewEmptySupport>(R.id.list_view).apply {
            emptyView = contentView.findViewById(R.id.empty_view)
            adapter = presenter.adapter
        }
        val searchView = contentView.findViewById<EditText>(R.id.searchView)
        val selectedPersonsContainer = contentView.findViewById<FlexboxLayout>(R.id.selected_persons_container)
        // These subscriptions are held by the presenter rather than by autoDispose.
        presenter.selectionSubscriptions.add(
            searchView.textChanges().subscribe { presenter.onQueryTextChanged(it) }
        )
        searchView.setOnKeyListener(
            SearchKeyListener(searchView, presenter, selectedPersonsContainer)
        )
        presenter.selectionSubscriptions.add(
            presenter.selectionItemStore
                .changes()
                .subscribe(
                    SelectedPersonsUpdater(presenter, selectedPersonsContainer, scrollView, searchView)
                )
        )

        // Worked example: with 3 people selected in CREATE mode the title becomes the base string
        // followed by "(3)"; with none it is the base string alone.
        val baseTitle = when (mode) {
            Mode.CREATE -> getString(R.string.v8_activity_select_chat_member_title_string)
            Mode.ADD -> getString(R.string.v8_activity_select_chat_member_add_member_title_string)
        }
        selectedChatMembersStore.changes()
            .subscribe {
                val titleCount = selectedChatMembersStore.size
                val title =
                    if (titleCount == 0) {
                        baseTitle
                    } else {
                        "$baseTitle($titleCount)"
                    }
                supportActionBar?.title = title
                // Forces onPrepareOptionsMenu to run again so Done's enabled state follows the
                // selection size.
                invalidateOptionsMenu()
            }
            .autoDispose()

        createChatRoomUseCase.toObservable()
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .subscribe {
                // Only Success events pass the filter, so this cast holds; the result is cast to
                // RoomId without a check.
                val createdRoomId = (it as UseCase.UseCaseEvent.Success<*>).result as RoomId
                startActivity(activityIntentResolver.timeRangeIntents.chatRoom(createdRoomId, false, 0, 0))
                finish()
            }
            .autoDispose()

        addVisitorsUseCase.toObservable()
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .subscribe {
                setResult(Activity.RESULT_OK)
                finish()
            }
            .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_chat_member, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Disposes the subscriptions registered through autoDispose in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.done -> when (mode) {
                Mode.CREATE -> createRoom()
                Mode.ADD -> addMembers()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Reports home and Done as handled so they do not reach the superclass.
        return true
    }

    /**
     * Done is enabled only while at least one person is selected.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val hasAnySelectItem = selectedChatMembersStore.size != 0
        menu.findItem(R.id.done)?.isEnabled = hasAnySelectItem
        return super.onPrepareOptionsMenu(menu)
    }

    private fun createRoom() {
        val members = getSelectedAndCurrentPersonIds()
        // The count includes current room members and the user's own id, since filtering happens
        // afterwards. For example, 45 selected plus 6 current members gives 51 and shows the error
        // dialog.
        if (members.size > 50) {
            DialogShortcuts.showOk(supportFragmentManager, R.string.v8_activity_select_chat_member_error_over_50, "")
        } else {
            // Removes the user's own id so only the other people are sent to the use case.
            val filteredMembers = members.filterNot { presenceId -> presenceId == myPersonIdStore.getValue() }
            createChatRoomUseCase.execute(filteredMembers.map { it.value }.toTypedArray())
        }
    }

    private fun addMembers() {
        val members = getSelectedAndCurrentPersonIds()
        // The cap counts selected and current members together, but only removable selected items
        // are sent. For example, 30 current plus 25 selected gives 55 and is rejected.
        if (members.size > 50) {
            DialogShortcuts.showOk(supportFragmentManager, R.string.v8_activity_select_chat_member_error_over_50, "")
        } else {
            val filteredMembers =
                selectedChatMembersStore
                    .filter { it.removable }
                    .map { it.personId.value }
                    .toTypedArray()
            // With no roomId nothing is executed, so the success event never fires.
            roomId?.let { roomId ->
                addVisitorsUseCase.execute(roomId, filteredMembers)
            }
        }
    }

    /**
     * Joins the lists with plus, which keeps duplicates: a person who is both selected and already
     * a member is counted twice.
     */
    private fun getSelectedAndCurrentPersonIds(): List<PersonId> =
        selectedChatMembersStore.map { it.personId } +
            (
                roomId?.let { roomId ->
                    val currentMembersYournals = chatMembersStoreFactory.create(roomId)
                    // Subscribes so the store is filled, reads its person ids inside blockDispose,
                    // then releases the subscription.
                    currentMembersYournals
                        .changes()
                        .subscribe()
                        .blockDispose { currentMembersYournals.map { it.personId } }
                } ?: emptyList()
            )

    // Runs the block while the subscription is active, then disposes it.
    private fun <R> Disposable.blockDispose(block: () -> R): R {
        // The finally block disposes the subscription even if the block throws.
        return try {
            block()
        } finally {
            dispose()
        }
    }
}
