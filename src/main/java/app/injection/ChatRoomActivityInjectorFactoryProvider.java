/*
 * A supplier whose get builds a new ChatRoomActivityInjectorFactory from the held application
 * component's inner component each time it is called.
 */
package app.injection;

import supply.Supplier;

public final class ChatRoomActivityInjectorFactoryProvider implements Supplier<Object> {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new ChatRoomActivityInjectorFactory(this.appComponent.component);
    }

    public ChatRoomActivityInjectorFactoryProvider(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
