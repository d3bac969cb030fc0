/*
 * Extends CreateChatRoomActivityInjectorFactory and only stores the given app component in a
 * public final field.
 */
package app.injection;

import injection.CreateChatRoomActivityInjectorFactory;

public final class ComponentFieldHolder extends CreateChatRoomActivityInjectorFactory {
    public final AppComponent component;

    public ComponentFieldHolder(AppComponent component) {
        this.component = component;
    }
}
