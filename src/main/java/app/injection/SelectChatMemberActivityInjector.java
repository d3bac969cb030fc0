/*
 * Builds the object graph for a SelectChatMemberActivity. The constructor creates one
 * ActivityDataProvider and hands it to two scoped factories, which yield the FollowRepository and
 * PostRepository providers kept in fields. inject then sets the use cases, the selection presenter
 * with its search adapter, the selected-members store and the members store factory, reading
 * shared resources from component.coreComponent and null-checking each one with
 * Objects.requireNonNull. createNewsDependencies and createChatUseCaseDeps return a new
 * ImageLoader2 or PersonCardsUseCase per call, and inject calls each of them twice.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import app.cards2.CardListUseCase;
import app.chat.members.ChatMemberSelectionPresenter;
import app.chat.members.FollowDependencies;
import app.chat2.AddRoomMembersUseCase;
import app.chat2.ChatSyncTask;
import app.chat2.CreateRoomWithPersons;
import app.chat2.PersonFlagUseCase;
import kotlin.jvm.internal.Intrinsics;
import app.di.providers.ActivityDataProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.injector2.AcquaintanceServiceFactory;
import app.injector2.ImplProviderFactory;
import app.measurement.internal.ItemBinder;
import app.persons2.PersonCardsUseCase;
import chat.members.RoomVisitorsFactory;
import chat.members.SelectedItemsStore;
import chatmembers.FollowRepository;
import chatmembers.PostRepository;
import chatmodule.ActivityHolder;
import dagger.android.AndroidInjector;
import header.HeaderClickListener;
import injection.FollowRepositoryFactory;
import injection.PostRepositoryFactory;
import net.dorviria.component.chat.ui.members.select.ChatMemmberSearchAdapter;
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity;
import providers.ScopedProviders;
import supply.Supplier;
import useroption.BitmapStream;

/**
 * Extends ActivityComponentBuilder and also serves as the AndroidInjector for the activity.
 */
public final class SelectChatMemberActivityInjector extends ActivityComponentBuilder implements AndroidInjector {
    public final AppComponent component;
    /**
     * Created in the constructor and passed to both repository factories.
     */
    public ActivityDataProvider memberFactoryHolder;
    public final ActivityHolder module;
    /**
     * Provider of the PostRepository that the presenter receives as its last argument.
     */
    public Supplier<PostRepository> memberStoreProvider;
    /**
     * Provider of the FollowRepository used by both the search adapter and the CardListUseCase.
     */
    public Supplier<FollowRepository> storageProvider;

    public SelectChatMemberActivityInjector(AppComponent appComponent, ActivityHolder activityHolder) {
        super();
        this.component = appComponent;
        this.module = activityHolder;
        // The data provider has to exist before either factory is created, since both factories
        // receive it.
        ActivityDataProvider dataProvider = this.memberFactoryHolder = new ActivityDataProvider(activityHolder, 2);
        ImplProviderFactory implProviderFactory = appComponent.implProviderFactory;
        this.storageProvider = ScopedProviders.scoped(new FollowRepositoryFactory(activityHolder, implProviderFactory, dataProvider, 0));
        AcquaintanceServiceFactory acquaintanceServiceFactory = appComponent.acquaintanceServiceFactory;
        // Re-reads the field just assigned; it is the same object as dataProvider.
        ActivityDataProvider memberFactoryHolder = this.memberFactoryHolder;
        this.memberStoreProvider = ScopedProviders.scoped(new PostRepositoryFactory(activityHolder, acquaintanceServiceFactory, memberFactoryHolder, 0));
    }

    /**
     * Returns a new ImageLoader2 per call, built from coreComponent values and createPrefsStore.
     * Its seventh to ninth arguments are apiHeaders, appPreferences and sessionRequestHandler,
     * whereas the builders in the other injectors pass callback, apiHeaders and networkClient
     * there. Any null coreComponent value throws NullPointerException with the component-method
     * message.
     */
    public final ImageLoader2 createNewsDependencies() {
        return new ImageLoader2(Objects.requireNonNull(this.component.coreComponent.accountProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.component.coreComponent.imageCache(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"), this.component.createPrefsStore(), Objects.requireNonNull(this.component.coreComponent.personDao(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.component.coreComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.component.coreComponent.apiHeaders(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.component.coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.component.coreComponent.sessionRequestHandler(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.component.coreComponent.bitmapCache(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Returns a new PersonCardsUseCase per call, so the one inside FollowDependencies and the one
     * given to the presenter are distinct objects.
     */
    public final PersonCardsUseCase createChatUseCaseDeps() {
        return new PersonCardsUseCase(Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.chatMemberRepository(this.component));
    }

    @Override
    public final void inject(Object object) {
        // Throws ClassCastException for any other instance type.
        SelectChatMemberActivity selectChatMemberActivity = (SelectChatMemberActivity) object;
        selectChatMemberActivity.androidInjector = AppComponent.dispatchingAndroidInjector(this.component);
        selectChatMemberActivity.clearChatMemberUseCase = new ChatSyncTask(Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.chatMemberRepository(this.component));
        // The room-member use case and the room-creation use case on the next line are built from
        // the same three inputs: dispatcher, network client and chat room API.
        selectChatMemberActivity.addVisitorsUseCase = new AddRoomMembersUseCase(Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.component.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method"), AppComponent.chatRoomApi(this.component));
        selectChatMemberActivity.createChatRoomUseCase = new CreateRoomWithPersons(Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.component.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method"), AppComponent.chatRoomApi(this.component));
        selectChatMemberActivity.actionLogger = AppComponent.actionLogger(this.component);
        selectChatMemberActivity.activityIntentResolver = Objects.requireNonNull(this.component.coreComponent.navigationIntents(), "Cannot return null from a non-@Nullable component method");
        // This context is kept until the presenter is constructed below, where it is the first
        // argument.
        Context context = Objects.requireNonNull(this.component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        ActivityHolder module = this.module;
        FollowRepository storage = this.storageProvider.get();
        // The module null check runs after storage has been obtained; storage then goes through
        // Intrinsics.checkNotNullParameter, which throws NullPointerException if it is null.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(storage, "storage");
        // ItemBinder gets a department title binder, one ImageLoader2, and a UserIconBinder that
        // wraps a second ImageLoader2 with the bitmap stream, so createNewsDependencies runs twice
        // on this line.
        ItemBinder itemBinder = new ItemBinder(new DepartmentTitleBinder(Objects.requireNonNull(this.component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method")), this.createNewsDependencies(), new UserIconBinder(this.createNewsDependencies(), (BitmapStream) this.component.bitmapStreamProvider.get()));
        // The adapter reads the FollowRepository and gets the item binder together with a
        // PersonFlagUseCase and a PersonCardsUseCase, bundled in FollowDependencies.
        ChatMemmberSearchAdapter adapter = new ChatMemmberSearchAdapter(storage, new FollowDependencies(itemBinder, new PersonFlagUseCase(Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.chatMemberRepository(this.component)), this.createChatUseCaseDeps()));
        ScreenStateDispatcher cardListDispatcher = Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
        ActivityHolder cardListModule = this.module;
        // storageProvider is read a second time for the CardListUseCase, again with the module and
        // storage checks.
        FollowRepository cardListStorage = this.storageProvider.get();
        Objects.requireNonNull(cardListModule);
        Intrinsics.checkNotNullParameter(cardListStorage, "storage");
        // The presenter receives the earlier context, the adapter, a CardListUseCase over the
        // follow repository, a fresh PersonCardsUseCase and the PostRepository from
        // memberStoreProvider.
        selectChatMemberActivity.presenter = new ChatMemberSelectionPresenter(context, adapter, new CardListUseCase(cardListDispatcher, cardListStorage), this.createChatUseCaseDeps(), this.memberStoreProvider.get());
        // The selected-members store pairs the preferences store with the person DAO.
        selectChatMemberActivity.selectedChatMembersStore = new SelectedItemsStore(this.component.createPrefsStore(), Objects.requireNonNull(this.component.coreComponent.personDao(), "Cannot return null from a non-@Nullable component method"));
        HeaderClickListener chatModule = this.component.chatModule;
        RoomVisitorsFactory chatMembersStoreFactory = new RoomVisitorsFactory(Objects.requireNonNull(this.component.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method"));
        // chatModule is only null-checked, and only after the factory is built; the factory
        // depends on the network client alone.
        Objects.requireNonNull(chatModule);
        selectChatMemberActivity.chatMembersStoreFactory = chatMembersStoreFactory;
        selectChatMemberActivity.myPersonIdStore = AppComponent.myPersonIdStore(this.component);
    }
}
