package app.injection;

import injection.EditChatRoomNameActivityInjector;

public final class EditChatRoomNameActivityInjectorHolder extends EditChatRoomNameActivityInjector {
    public final AppComponent component;

    public EditChatRoomNameActivityInjectorHolder(AppComponent component) {
        this.component = component;
    }
}
