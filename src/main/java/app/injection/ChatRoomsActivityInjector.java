/*
 * Fills a ChatRoomsActivity's injected fields from the AppComponent given at construction: its
 * Android injector and its action logger, both read through static AppComponent helpers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity;

public final class ChatRoomsActivityInjector implements AndroidInjector<ChatRoomsActivity> {

    public final AppComponent component;

    public ChatRoomsActivityInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(ChatRoomsActivity instance) {
        instance.androidInjector = AppComponent.injectorFactory(component);
        instance.actionLogger = AppComponent.actionLogger(component);
    }
}
