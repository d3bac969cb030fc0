/*
 * Fills a ReceiveChatMessageWorker's fields: preferences store, action logger, navigation and chat
 * intents, and an unread badge counts use case. The use case combines a screen dispatcher, the
 * smart device API provider, an unread badge counts listener and the feed post state repository
 * from the component's supplier. It sets no android injector on its target, unlike the activity
 * and fragment injectors alongside it.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.SmartDeviceApi;
import app.dispatch5.ScreenStateDispatcher;
import app.navigation3.ChatCallbacks;
import app.navigation3.NavigationIntents;
import badge.FeedPostStateRepository;
import badge.UnreadBadgeCountsListener;
import net.dorviria.common.component.worker.ReceiveChatMessageWorker;
import usecase.FeedPostStateProvider;

public final class ReceiveChatMessageWorkerInjector implements AndroidInjector {
    public final AppComponent component;

    public ReceiveChatMessageWorkerInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        ReceiveChatMessageWorker worker = (ReceiveChatMessageWorker) obj;
        worker.sharedPreferences = this.component.createPrefsStore();
        worker.actionLogger = AppComponent.provideActionLogger(this.component);
        NavigationIntents navigationIntents = this.component.baseComponent.getNavigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        worker.activityIntentResolver = navigationIntents;
        ChatCallbacks chatCallbacks = this.component.baseComponent.getChatCallbacks();
        Objects.requireNonNull(chatCallbacks, "Cannot return null from a non-@Nullable component method");
        // The ChatCallbacks instance is stored in the field named serviceIntentResolver.
        worker.serviceIntentResolver = chatCallbacks;
        ScreenStateDispatcher screenStateDispatcher = this.component.baseComponent.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<SmartDeviceApi> smartDeviceApiProvider = this.component.getSmartDeviceApiProvider();
        UnreadBadgeCountsListener unreadBadgeCountsListener = AppComponent.provideUnreadBadgeCountsListener(this.component);
        FeedPostStateRepository feedPostStateRepository = this.component.feedPostStateRepositoryProvider.get();
        // The repository comes from the component's feedPostStateRepositoryProvider, read on each
        // inject call.
        worker.unreadBadgeCountsUseCase = new FeedPostStateProvider(screenStateDispatcher, smartDeviceApiProvider, unreadBadgeCountsListener, feedPostStateRepository);
    }
}
