/*
 * Fills the dependency fields of a ChatRoomListFragment from the application component and its
 * core component. inject assigns each field in turn and creates a new instance of each use case,
 * repository and image loader on every call. The room item stores come from providers, and the
 * Realm provider and dispatcher come from core-component getters. Each core-component lookup
 * passes through Objects.requireNonNull, so a null from any getter aborts injection with a
 * NullPointerException and leaves the fields after that point unassigned.
 * buildPreloadChatRoomsUseCase is shared by the preload field and the reload use case.
 */
package app.injection;

import java.util.Objects;

import app.chat2.SetFilterUseCase;
import app.chat2.SetRoomVisibilityUseCase;
import app.chat2.UnreadCountTask;
import app.chat3.PagedMessageRepository;
import app.chat3.PagedRoomRepository;
import app.image.glide.ImageLoader2;
import usecase.FeedPostStateProvider;
import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment;
import dagger.android.AndroidInjector;

public final class ChatRoomListFragmentInjector implements AndroidInjector<ChatRoomListFragment> {
    public final AppComponent component;

    public ChatRoomListFragmentInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Builds a PagedRoomRepository from the dispatcher, Realm provider, API provider and
     * keyPackageSource. It is called twice per inject, so the preload field and the reload use
     * case each get their own repository.
     */
    public PagedRoomRepository buildPreloadChatRoomsUseCase() {
        return new PagedRoomRepository(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.realmProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                AppComponent.createApiProvider(component),
                Objects.requireNonNull(component.coreComponent.keyPackageSource(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ChatRoomListFragment chatRoomListFragment) {
        // Set first. No later assignment reads a fragment field, since each value is computed only
        // from the component, so the order of the assignments below does not change the values
        // assigned.
        chatRoomListFragment.androidInjector = AppComponent.injectorFactory(component);

        // Takes the same four arguments, in the same order, as the room repository. If the
        // dispatcher, Realm provider or key source is null, the exception is thrown here, and the
        // fragment is left with only androidInjector set.
        chatRoomListFragment.loadNextChatRoomsUseCase = new PagedMessageRepository(
                Objects.requireNonNull(component.coreComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.realmProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                AppComponent.createApiProvider(component),
                Objects.requireNonNull(component.coreComponent.keyPackageSource(),
                        "Cannot return null from a non-@Nullable component method"));
        chatRoomListFragment.preloadChatRoomsUseCase = buildPreloadChatRoomsUseCase();
        // The reload use case has three parts: the dispatcher, a second room repository from
        // buildPreloadChatRoomsUseCase, and an UnreadCountTask. That task's FeedPostStateProvider
        // combines the smart-device API provider, an unread-badge listener and the feed post state
        // repository taken from its provider.
        chatRoomListFragment.reloadChatRoomsUseCase = new SetFilterUseCase(
                Objects.requireNonNull(component.coreComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                buildPreloadChatRoomsUseCase(),
                new UnreadCountTask(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                        AppComponent.createApiProvider(component),
                        new FeedPostStateProvider(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(),
                                "Cannot return null from a non-@Nullable component method"),
                                component.createSmartDeviceApiProvider(),
                                AppComponent.createUnreadBadgeCountsListener(component),
                                component.feedPostStateRepositoryProvider.get())));
        // Both room item stores come from providers on the application component, so whether
        // fragments share them depends on how those providers are set up.
        chatRoomListFragment.chatHiddenRoomItemsStore = component.chatHiddenRoomItemsStoreProvider.get();
        chatRoomListFragment.chatInboxRoomItemsStore = component.chatInboxRoomItemsStoreProvider.get();
        chatRoomListFragment.realmManager = Objects.requireNonNull(component.coreComponent.realmProvider(),
                "Cannot return null from a non-@Nullable component method");
        chatRoomListFragment.changeRoomVisibilityUseCase = new SetRoomVisibilityUseCase(
                Objects.requireNonNull(component.coreComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.realmProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                AppComponent.createApiProvider(component));
        // The dispatcher exposed to the fragment comes from the same getter that every use case
        // above is built with.
        chatRoomListFragment.useCaseDispatcher = Objects.requireNonNull(component.coreComponent.screenStateDispatcher(),
                "Cannot return null from a non-@Nullable component method");
        // A new ImageLoader2 is built for this fragment from ten core-component values plus the
        // prefs store created by the component. The arguments are checked in order, and the first
        // null one aborts injection.
        chatRoomListFragment.eightImageLoader = new ImageLoader2(
                Objects.requireNonNull(component.coreComponent.accountProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.imageCache(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                component.createPrefsStore(),
                Objects.requireNonNull(component.coreComponent.personDao(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.environmentConfig(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.callback(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.apiHeaders(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.networkClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.coreComponent.bitmapCache(),
                        "Cannot return null from a non-@Nullable component method"));
        chatRoomListFragment.actionLogger = AppComponent.createActionLogger(component);
        // Assigned from keyPackageSource, the same getter whose result is passed into both chat
        // repositories.
        chatRoomListFragment.countryDependentSettings = Objects.requireNonNull(component.coreComponent.keyPackageSource(),
                "Cannot return null from a non-@Nullable component method");
    }
}
