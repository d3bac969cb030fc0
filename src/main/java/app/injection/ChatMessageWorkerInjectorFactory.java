/*
 * Builds an injector for a ReceiveChatMessageWorker. create casts its argument to that worker
 * type, rejects null, and returns a new ReceiveChatMessageWorkerInjector that shares this
 * factory's app component.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomsActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.ReceiveChatMessageWorker;

public final class ChatMessageWorkerInjectorFactory extends ChatRoomsActivityInjectorFactory {
    public final AppComponent appComponent;

    public ChatMessageWorkerInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<?> create(Object obj) {
        // The cast throws ClassCastException for any other type. The worker is only checked here
        // and is never handed to the injector.
        ReceiveChatMessageWorker receiveChatMessageWorker = (ReceiveChatMessageWorker) obj;
        Objects.requireNonNull(receiveChatMessageWorker);
        return new ReceiveChatMessageWorkerInjector(this.appComponent);
    }
}
