package net.dorviria.component.chat

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.preferences.AppPreferences
import core.option.toOption
import dagger.android.AndroidInjector
import javax.inject.Provider
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.room.CreateChatRoomActivity
import net.dorviria.component.chat.ui.room.StampListFragment
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity

/**
 * Fills the chat screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection did (HiringRequirementsWebViewActivityInjector,
 * CreateChatRoomActivityInjector, StampListFragmentInjector, ChatRoomsActivityInjector, ...);
 * injection.AppComponent binds them through [putAll].
 */
object ChatInjection {

    private val component get() = ComponentHolder.getComponent()

    /** The hiring requirement page: its hash and the entry, both over the requirement API. */
    @JvmStatic
    fun inject(activity: HiringRequirementsWebViewActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.loadRequirementsUseCase = net.dorviria.requirement.RequirementHashFetcher(
            component.rxScheduler, component.api(api.client.RequirementApi::class.java)
        )
        activity.entryRequirementUseCase = net.dorviria.requirement.RequirementApplier(
            component.rxScheduler, component.api(api.client.RequirementApi::class.java)
        )
        activity.useCaseDispatcher = component.rxScheduler
        activity.environmentConfiguration = component.localizer
    }

    /** A new room with the chosen persons over the chat API, stored in Realm; the rooms stored there. */
    @JvmStatic
    fun inject(activity: CreateChatRoomActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.createChatRoomUseCase = app.chat2.CreateRoomWithPersons(
            component.useCaseDispatcher(), component.realmProvider(), component.api(api.client.ChatApi::class.java)
        )
        activity.useCaseDispatcher = component.useCaseDispatcher()
        activity.roomsStore = app.chat.room2.ChatRoomList(component.realmProvider())
    }

    /** One stamp package's page: the package loaded over the stamp API into Realm, read back from it. */
    @JvmStatic
    fun inject(fragment: StampListFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.loadStampsUseCase = stamp.StampPackageByIdSource(
            component.useCaseDispatcher(), component.api(api.client.StampApi::class.java), component.realmProvider()
        )
        fragment.useCaseDispatcher = component.rxScheduler
        fragment.stampPackageStoreFactory = app.stamp.StampPackageList(component.realmProvider())
        fragment.eightImageLoader = component.eightImageLoader()
    }

    /** The room of the screen's room id (stored in Realm) and its rename over the chat API. */
    @JvmStatic
    fun inject(activity: EditChatRoomNameActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.renameRoomUseCase = app.chat2.RenameRoomUseCase(
            component.useCaseDispatcher(), component.realmProvider(), component.api(api.client.ChatApi::class.java)
        )
        activity.roomSource = app.chat.room2.RoomSource(activity.roomId, component.realmProvider())
    }

    /** The rooms screen; its room list fragments inject through it. */
    @JvmStatic
    fun inject(activity: ChatRoomsActivity) {
        ScreenInjection.children(activity)
        activity.actionLogger = component.actionLogger
    }

    /** The chat template kept in the preferences. */
    @JvmStatic
    fun inject(activity: EditChatTemplateActivity) {
        val component = component
        ScreenInjection.children(activity)
        val preferences = AppPreferences(component.sharedPreferences, component.syncManager)
        activity.actionLogger = component.actionLogger
        activity.chatTemplate = app.prefs.PreferenceValueSource(preferences)
        activity.eightSharedPreferences = preferences
    }

    /**
     * The room's members (the room's visitor list in Realm), the room itself, leaving it over the
     * chat API (then the room and the room list are reloaded) and the member rows, whose taps open
     * the person.
     */
    @JvmStatic
    fun inject(activity: ChatMembersActivity) {
        val component = component
        ScreenInjection.children(activity)
        val realm = component.realmProvider()
        val chatApi = component.api(api.client.ChatApi::class.java)
        activity.leaveRoomUseCase = app.chat2.RoomReadUpdate(
            component.useCaseDispatcher(),
            chatApi,
            realm,
            app.chat3.RoomRepository(component.rxScheduler, realm, app.api.ApiClientProvider(chatApi)),
            app.chat3.PagedRoomRepository(
                component.rxScheduler, realm, app.api.ApiClientProvider(chatApi), component.countryDependentSettings
            )
        )
        val members = chat.members.RoomVisitorsFactory.RoomVisitorsList(chat.members.RoomVisitorsFactory(realm), activity.roomId)
        activity.chatMembersStore = members
        activity.chatRoomStore = app.chat.room2.RoomSource(activity.roomId, realm)
        activity.userListItemsAdapter = net.dorviria.common.ui.userList.UserListItemAdapter(
            members,
            ScreenInjection.userItemRenderer(app.ui3.IntentTapListener(activity, component.activityIntentResolver))
        )
        activity.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * One tab of the room list (ChatRoomsActivity's): the next page (PagedMessageRepository) and
     * the first page (PagedRoomRepository) of the rooms over the chat API into Realm, the reload
     * (the tab's first page, then the unread summary marked read and the badge counts loaded),
     * the inbox and the hidden rooms as stored in Realm, and hiding/showing a room, as the other
     * graph's ChatRoomListFragmentInjector built them.
     */
    @JvmStatic
    fun inject(fragment: ChatRoomListFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val realm = component.realmProvider()
        val chatApi = component.api(api.client.ChatApi::class.java)
        val dispatcher = component.useCaseDispatcher()
        fragment.loadNextChatRoomsUseCase = app.chat3.PagedMessageRepository(
            dispatcher, realm, app.api.ApiClientProvider(chatApi), component.countryDependentSettings
        )
        fragment.preloadChatRoomsUseCase = app.chat3.PagedRoomRepository(
            dispatcher, realm, app.api.ApiClientProvider(chatApi), component.countryDependentSettings
        )
        fragment.reloadChatRoomsUseCase = app.chat2.SetFilterUseCase(
            dispatcher,
            app.chat3.PagedRoomRepository(dispatcher, realm, app.api.ApiClientProvider(chatApi), component.countryDependentSettings),
            app.chat2.UnreadCountTask(dispatcher, chatApi, component.feedPostStateProvider())
        )
        fragment.chatHiddenRoomItemsStore = app.chat.room2.RoomListUnmanaged(realm)
        fragment.chatInboxRoomItemsStore = app.chat.room2.RoomListManaged(realm)
        fragment.realmManager = realm
        fragment.changeRoomVisibilityUseCase = app.chat2.SetRoomVisibilityUseCase(dispatcher, realm, chatApi)
        fragment.useCaseDispatcher = dispatcher
        fragment.eightImageLoader = component.eightImageLoader()
        fragment.actionLogger = component.actionLogger
        fragment.countryDependentSettings = component.countryDependentSettings
    }

    /**
     * The hiring requirement previews of the rooms' messages (kept in memory, read from the
     * requirements stored in Realm); one for the process, shared by the room screens and the
     * message loads of the workers, as the other graph's previewRepository provider held it.
     */
    @JvmStatic
    val previewRepository: app.chat.room2.PreviewRepository by lazy {
        val component = component
        app.chat.room2.PreviewRepositoryImpl(
            component.realmProvider(), fenrabex.RealmFenraBexRepository(component.realmProvider()), component.syncManager
        )
    }

    /** The template kind each room used last (in memory); one for the process (roomStatusStore). */
    @JvmStatic
    val roomStatusStore: app.chat.room2.RoomStatusStore by lazy { app.chat.room2.RoomStatusMap() }

    /** The text being typed in each room's input box (in memory); one for the process. */
    @JvmStatic
    val roomInputStore: app.chat.room2.RoomNameStore by lazy { app.chat.room2.RoomNameStoreImpl() }

    /**
     * A published hiring requirement loaded by its URL over the company API and stored in Realm
     * (fenrabex.data.RealmFenraBexWriter keeps the URL with it).
     */
    @JvmStatic
    fun loadFenraBexWithUrlUseCase(): net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase {
        val component = component
        return app.fenrabex.LoadFenraBexWithUrlInteractor(
            component.useCaseDispatcher(),
            fenrabex.data.RealmFenraBexWriter(component.realmProvider()),
            component.api(api.client.CompanyApi::class.java)
        )
    }

    /**
     * A room's messages over the chat API into Realm; the messages linking a published hiring
     * requirement then load it for their previews.
     */
    @JvmStatic
    fun messageHistoryLoader(): app.chat3.MessageHistoryLoader {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        return app.chat3.MessageHistoryLoader(
            dispatcher,
            component.realmProvider(),
            component.api(api.client.ChatApi::class.java),
            hiring.HiringRequirementPreviewLoader(dispatcher, loadFenraBexWithUrlUseCase(), previewRepository)
        )
    }

    /** The room (over the chat API into Realm), then its newest messages. */
    @JvmStatic
    fun loadLatestMessagesUseCase(): app.chat3.ForwardRoomRepository {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val chatApi = component.api(api.client.ChatApi::class.java)
        return app.chat3.ForwardRoomRepository(
            dispatcher,
            app.chat3.RoomRepository(dispatcher, component.realmProvider(), app.api.ApiClientProvider(chatApi)),
            messageHistoryLoader()
        )
    }

    /**
     * A message sent into a room: stored in Realm as sending, posted over the chat API, then the
     * room's newest messages and the first page of the room list reloaded; the room's template kind
     * is read from [roomStatusStore] (as the other graph's SendChatMessageInjector built it).
     */
    @JvmStatic
    fun sendChatMessageUseCase(): app.chat3.MessageSendRepository {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val realm = component.realmProvider()
        val chatApi = component.api(api.client.ChatApi::class.java)
        return app.chat3.MessageSendRepository(
            dispatcher,
            loadLatestMessagesUseCase(),
            app.chat3.PagedRoomRepository(dispatcher, realm, app.api.ApiClientProvider(chatApi), component.countryDependentSettings),
            realm,
            roomStatusStore,
            app.api.ApiClientProvider(chatApi)
        )
    }

    /**
     * The room screen: the room and its messages (Realm, loaded over the chat API), sending text
     * and stamps, the stamp packages, the input text and template kind kept per room, the hiring
     * requirement previews of the messages, the links' intents and the user icons; all use cases
     * on the graph's use case dispatcher. The stamp list fragments it hosts inject through it.
     */
    @JvmStatic
    fun inject(activity: ChatRoomActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.useCaseDispatcher()
        val realm = component.realmProvider()
        val chatApi = component.api(api.client.ChatApi::class.java)
        val preferences = AppPreferences(component.sharedPreferences, component.syncManager)
        val history = messageHistoryLoader()
        val room = app.chat3.RoomRepository(dispatcher, realm, app.api.ApiClientProvider(chatApi))
        val latest = app.chat3.ForwardRoomRepository(dispatcher, room, history)
        val roomList = app.chat3.PagedRoomRepository(
            dispatcher, realm, app.api.ApiClientProvider(chatApi), component.countryDependentSettings
        )
        val sendMessage = app.chat3.MessageSendRepository(
            dispatcher, latest, roomList, realm, roomStatusStore, app.api.ApiClientProvider(chatApi)
        )
        val sendStamp = app.chat2.StampSendUseCase(dispatcher, latest, roomList, realm, chatApi)
        activity.eightSharedPreferences = preferences
        activity.environmentConfiguration = component.localizer
        activity.activityIntentResolver = component.activityIntentResolver
        activity.chatRoomStoreFactory = app.chat.room2.RoomSourceFactory(realm)
        activity.sendChatStampUseCase = sendStamp
        activity.sendChatMessageUseCase = sendMessage
        activity.reloadChatMessagesUseCase = app.chat2.RefreshRoomDetail(dispatcher, room, history)
        activity.loadChatRoomUseCase = room
        activity.loadStampPackageUsecase = stamp.StampPackageSource(
            dispatcher, component.api(api.client.StampApi::class.java), realm
        )
        activity.stampPackageStore = app.stamp.StampPackageList(realm)
        activity.eightImageLoader = component.eightImageLoader()
        activity.sendChatMessageAndStampUseCase = app.chat2.SendStampUseCase(dispatcher, sendMessage, sendStamp)
        activity.loadLatestMessagesUseCase = latest
        activity.actionLogger = component.actionLogger
        activity.useCaseDispatcher = dispatcher
        activity.linkIntentFactory = deeplink2.DeepLinkResolver(
            component.activityIntentResolver,
            deeplink.EnvHolder(component.localizer),
            component.localizer,
            app.person6.MyPersonIdValue(component.personIdRawValueRepository),
            component.context
        )
        activity.chatTemplateStore = app.prefs.PreferenceValueSource(preferences)
        activity.setRoomsReadUseCase = app.chat2.FetchRoomUseCase(dispatcher, realm, chatApi)
        activity.markThumbsUpAnimationDoneUseCase = app.chat2.DeleteMessageUseCase(dispatcher, realm)
        activity.loadPreviousMessagesUseCase = app.chat2.LoadPreviousMessages(dispatcher, history)
        activity.saveTemplateKindUseCase = app.chat.usecase.TemplateUseCase(dispatcher, roomStatusStore)
        activity.deleteTemplateKindUseCase = app.chat.usecase.DeleteTemplateKindUseCase(dispatcher, roomStatusStore)
        activity.displayChatRoomTemplateStoreFactory = object : app.chat.room.ChatRoomStateSource.Factory {
            override fun create(roomId: net.dorviria.domain.chat.RoomId) = app.chat.room.ChatRoomStateSource(
                roomId, roomInputStore, app.chat.room2.RoomVisibilityObserver(realm)
            )
        }
        activity.chatMessagesAndPreviewStoreFactory = app.chat.FenraBexPreviewList.FenraBexPreviewFactory(realm, previewRepository)
        activity.clearChatMessageFenraBexPreviewUseCase =
            app.chat.usecase.ClearChatMessageFenraBexPreviewUseCase(dispatcher, previewRepository)
        activity.userIconImageBinder = app.factory.UserIconBinder(
            component.eightImageLoader(), app.profileicon.ProfileIconRepository(component.cacheStore)
        )
        activity.deleteChatRoomInputTextUseCase = app.chat.usecase.DeleteChatRoomInputTextUseCase(dispatcher, roomInputStore)
        activity.saveChatRoomInputTextUseCase = app.chat2.SendTextMessageUseCase(dispatcher, realm)
        activity.saveChatRoomInputEditingUseCase = app.chat.usecase.SaveChatRoomInputEditingUseCase(dispatcher, roomInputStore)
        activity.countryDependentSettings = component.countryDependentSettings
    }

    /**
     * Picking a room's members (or a new room's): the persons with cards (all of the Eight label,
     * or those the search finds) with the selection kept in the preferences (chat.members.
     * ScoutMessageSettings writes it, SelectedItemsStore reads it; an existing room's visitors come
     * first and cannot be removed), a row's check adds and its uncheck or chip tap removes the
     * person, and the room created (or the members added) over the chat API; as the other graph's
     * SelectChatMemberActivityInjector built it.
     */
    @JvmStatic
    fun inject(activity: SelectChatMemberActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.useCaseDispatcher()
        val realm = component.realmProvider()
        val chatApi = component.api(api.client.ChatApi::class.java)
        val preferences = AppPreferences(component.sharedPreferences, component.syncManager)
        val selection = chat.members.ScoutMessageSettings(preferences)
        val selectedItems = chat.members.SelectedItemsStore(preferences, component.personDao())
        val memberStores = chat.members.MemberStoreFactory(supply.Supplier { selectedItems }, realm)
        val forRoom = activity.roomId.toOption()
        val members = chat.members.MemberListFactory(
            component.context, component.cardRepository, component.personDao(), memberStores
        ).create(forRoom)
        // The selection's person removal (an unchecked row, a tapped chip) and the search typed in.
        val deselect = object : store.PersonCardsQueryResolver {
            override fun get(personId: net.dorviria.domain.person.PersonId): Any = selection.addPerson(personId)
        }
        val search = object : store.WordStore {
            override fun find(word: String): Any = members.query(word)
        }
        val loader = component.eightImageLoader()
        val adapter = net.dorviria.component.chat.ui.members.select.ChatMemmberSearchAdapter(
            members,
            app.chat.members.FollowDependencies(
                app.measurement.internal.ItemBinder(
                    app.factory.DepartmentTitleBinder(component.context),
                    loader,
                    app.factory.UserIconBinder(loader, app.profileicon.ProfileIconRepository(component.cacheStore))
                ),
                app.chat2.PersonFlagUseCase(dispatcher, selection),
                app.persons2.PersonCardsUseCase(dispatcher, deselect)
            )
        )
        activity.presenter = app.chat.members.ChatMemberSelectionPresenter(
            component.context,
            adapter,
            app.cards2.CardListUseCase(dispatcher, search),
            app.persons2.PersonCardsUseCase(dispatcher, deselect),
            memberStores.create(forRoom)
        )
        activity.chatMembersStoreFactory = chat.members.RoomVisitorsFactory(realm)
        activity.selectedChatMembersStore = selectedItems
        activity.createChatRoomUseCase = app.chat2.CreateRoomWithPersons(dispatcher, realm, chatApi)
        activity.clearChatMemberUseCase = app.chat2.ChatSyncTask(dispatcher, selection)
        activity.addVisitorsUseCase = app.chat2.AddRoomMembersUseCase(dispatcher, realm, chatApi)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.myPersonIdStore = app.person6.MyPersonIdValue(component.personIdRawValueRepository)
        activity.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, HiringRequirementsWebViewActivity::class.java, ::inject)
        ScreenInjection.bind(factories, CreateChatRoomActivity::class.java, ::inject)
        ScreenInjection.bind(factories, StampListFragment::class.java, ::inject)
        ScreenInjection.bind(factories, EditChatRoomNameActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ChatRoomsActivity::class.java, ::inject)
        ScreenInjection.bind(factories, EditChatTemplateActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ChatMembersActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ChatRoomListFragment::class.java, ::inject)
        ScreenInjection.bind(factories, ChatRoomActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SelectChatMemberActivity::class.java, ::inject)
    }
}
