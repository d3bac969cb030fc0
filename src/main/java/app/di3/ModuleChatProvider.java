/*
 * Resolves a ChatService from its provider on each get and returns whatever module.provideChat
 * builds from it, with no caching or null checks of its own.
 */
package app.di3;

import app.chatservice.ChatService;
import app.module.ActivityModule;

import supply.Supplier;

public final class ModuleChatProvider implements Supplier {
    public final ActivityModule module;
    public final Supplier<ChatService> chatServiceProvider;

    public ModuleChatProvider(ActivityModule module, Supplier<ChatService> chatServiceProvider) {
        this.module = module;
        this.chatServiceProvider = chatServiceProvider;
    }

    @Override // supply.Supplier
    public final Object get() {
        return this.module.provideChat(this.chatServiceProvider.get());
    }
}
