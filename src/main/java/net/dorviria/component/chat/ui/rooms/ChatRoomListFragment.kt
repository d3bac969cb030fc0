package net.dorviria.component.chat.ui.rooms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actionlog.ActionLogger
import app.chat.room2.RoomResult
import app.chat.rooms.ChatRoomsVisibilityQuery
import app.chat.rooms.RoomListFunction
import app.chat3.PagedMessageRepository
import app.chat3.PagedRoomRepository
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCase
import app.image.glide.ImageLoader2
import app.items.ItemList
import app.items.adapterChanges
import app.keystore.KeyPackageSource
import app.model.ThreadRecord
import app.model5.RealmProvider
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.store.openGooglePlay
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.domain.chat.RoomId
import net.eightapp.R

/**
 * The chat room list (ChatRoomsActivity): the inbox ("ID_VISIBLE") first, the hidden rooms
 * ("ID_INVISIBLE") through the options menu. Showing a tab preloads its first page, a pull reloads
 * it, reaching the end loads the next page while the stored list says more exist; a long tap hides
 * or shows the room again.
 */
class ChatRoomListFragment : DaggerFragment(), ChatRoomsAdapter.RoomActions, AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var loadNextChatRoomsUseCase: PagedMessageRepository

    @Inject
    lateinit var preloadChatRoomsUseCase: PagedRoomRepository

    /** The filter-switch reload (app.chat2.SetFilterUseCase): the page of the tab, then the unread summary. */
    @Inject
    lateinit var reloadChatRoomsUseCase: OneArgUseCase<Boolean, Unit>

    @Inject
    lateinit var chatHiddenRoomItemsStore: ItemList<RoomResult>

    @Inject
    lateinit var chatInboxRoomItemsStore: ItemList<RoomResult>

    @Inject
    lateinit var realmManager: RealmProvider

    /** app.chat2.SetRoomVisibilityUseCase: the room and whether it is shown in the inbox. */
    @Inject
    lateinit var changeRoomVisibilityUseCase: TwoArgUseCase<RoomId, Boolean, Unit>

    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher

    @Inject
    lateinit var eightImageLoader: ImageLoader2

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var countryDependentSettings: KeyPackageSource

    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ChatRoomsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_chat_room_list, container, false)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.chat_room_list_refresh)
        val list = view.findViewById<RecyclerView>(R.id.chat_room_list_recycler)
        refreshLayout = refresh
        recyclerView = list
        list.layoutManager = LinearLayoutManager(requireContext())
        refresh.setOnRefreshListener { adapter?.let { reloadChatRoomsUseCase.execute(it.fetchOnLoad) } }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val shown = adapter ?: return
                // The next page only when the last one came back full (the tag's flag).
                if (dy > 0 && !recyclerView.canScrollVertically(1) && realmManager.readQuery(ChatRoomsVisibilityQuery(shown))) {
                    loadNextChatRoomsUseCase.execute(shown.fetchOnLoad)
                }
            }
        })
        // The pull indicator follows the reload use case.
        useCaseDispatcher.stateFlow()
            .filter { acceptsEvent(this, true, it) }
            .map { mapEvent(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onLoadingChanged(this, it) }
            .autoDispose()
        showRooms(true)
        return view
    }

    override fun onDestroyView() {
        dispose()
        refreshLayout = null
        recyclerView = null
        adapter = null
        super.onDestroyView()
    }

    /** Shows the inbox ([inbox]) or the hidden rooms, and preloads the first page of that tab. */
    private fun showRooms(inbox: Boolean) {
        dispose(TAG_ROOMS)
        val rooms = if (inbox) chatInboxRoomItemsStore else chatHiddenRoomItemsStore
        val roomsAdapter = ChatRoomsAdapter(rooms, this, inbox)
        adapter = roomsAdapter
        recyclerView?.adapter = roomsAdapter
        rooms.changes()
            .map(RoomListFunction(rooms, 0)).cast(ItemList.Change::class.java)
            .subscribe(roomsAdapter.adapterChanges())
            .autoDispose(TAG_ROOMS)
        preloadChatRoomsUseCase.execute(inbox)
        activity?.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val inbox = adapter?.fetchOnLoad ?: true
        menu.add(Menu.NONE, MENU_SWITCH, Menu.NONE, if (inbox) R.string.chat_room_hidden_rooms else R.string.chat_room_inbox)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_SWITCH) {
            showRooms(!(adapter?.fetchOnLoad ?: true))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openRoom(room: ThreadRecord) {
        startActivity(ChatRoomActivity.newIntentWithRoomId(requireContext(), RoomId(room.id)))
    }

    override fun openArchiveMenu(room: ThreadRecord) {
        val label = if (room.isVisible) R.string.chat_room_hide else R.string.chat_room_show
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf<CharSequence>(getString(label))) { _, _ ->
                changeRoomVisibilityUseCase.execute(RoomId(room.id), !room.isVisible)
            }
            .show()
    }

    override fun openPlayStore() {
        requireContext().openGooglePlay(countryDependentSettings)
    }

    companion object {
        private const val TAG_ROOMS = "rooms"
        private const val MENU_SWITCH = Menu.FIRST

        /**
         * Whether the event belongs to the loading the list shows: the reload's when [reload], the
         * next page's otherwise.
         */
        @JvmStatic
        fun acceptsEvent(fragment: ChatRoomListFragment, reload: Boolean, event: UseCase.UseCaseEvent): Boolean =
            event.useCase === if (reload) fragment.reloadChatRoomsUseCase else fragment.loadNextChatRoomsUseCase

        /** Loading while the use case runs: true on Executed, false once it ended. */
        @JvmStatic
        fun mapEvent(event: UseCase.UseCaseEvent): Boolean = event is UseCase.UseCaseEvent.Executed

        /** A change that leaves the list empty redraws it whole. */
        @JvmStatic
        fun applyChange(rooms: ItemList<*>, change: ItemList.Change): ItemList.Change =
            if (rooms.size == 0) ItemList.Change.Unchanged else change

        @JvmStatic
        fun onLoadingChanged(fragment: ChatRoomListFragment, loading: Boolean) {
            fragment.refreshLayout?.isRefreshing = loading
        }
    }
}
