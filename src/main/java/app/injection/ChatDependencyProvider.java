/*
 * Supplies a new SendFriendCardInjectorFactory, built from the app component's componentRef, on
 * every get call; no instance is kept between calls.
 */
package app.injection;

import supply.Supplier;

public final class ChatDependencyProvider implements Supplier {
    public final AppComponent component;

    public ChatDependencyProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SendFriendCardInjectorFactory(this.component.componentRef);
    }
}
