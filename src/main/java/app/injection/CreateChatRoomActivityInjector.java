/*
 * Injects a CreateChatRoomActivity. It sets the Android injector, builds a CreateRoomWithPersons
 * use case from a screen-state dispatcher, realmProvider and the chat API provider, then stores a
 * dispatcher and the rooms store taken from the app component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import app.model5.RealmProvider;
import api.client.ApiProvider;
import app.chat2.CreateRoomWithPersons;
import net.dorviria.component.chat.ui.room.CreateChatRoomActivity;

public final class CreateChatRoomActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public CreateChatRoomActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any instance that is not a CreateChatRoomActivity.
        CreateChatRoomActivity target = (CreateChatRoomActivity) instance;

        target.androidInjector = AppComponent.androidInjector(component);

        ScreenStateDispatcher dispatcher = component.resourcesProvider.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        RealmProvider realmProvider = component.resourcesProvider.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        ApiProvider chatApiProvider = AppComponent.provideChatApiProvider(component);
        target.createChatRoomUseCase = new CreateRoomWithPersons(
                dispatcher,
                realmProvider,
                chatApiProvider);
        // The dispatcher is requested from resourcesProvider a second time for the activity's own
        // field and is null-checked again.
        ScreenStateDispatcher useCaseDispatcher = component.resourcesProvider.screenStateDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        target.useCaseDispatcher = useCaseDispatcher;
        // The result of roomsStoreProvider.get() is assigned without a null check, unlike the
        // resourcesProvider values above.
        target.roomsStore = component.roomsStoreProvider.get();
    }
}
