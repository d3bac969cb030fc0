/*
 * Keeps the app component in a ChatMembersActivityInjector subtype; the constructor only stores
 * it.
 */
package app.injection;

import injection.ChatMembersActivityInjector;

public final class ChatMembersActivityInjectorHolder extends ChatMembersActivityInjector {
    public final AppComponent component;

    public ChatMembersActivityInjectorHolder(AppComponent component) {
        this.component = component;
    }
}
