package app.injection;

import app.injection.ActivityComponentBuilder;

/**
 * Holds the app component for the activity component builder it extends.
 */
public final class SelectChatMemberActivityInjector extends ActivityComponentBuilder {
    public final AppComponent component;

    public SelectChatMemberActivityInjector(AppComponent component) {
        this.component = component;
    }
}
