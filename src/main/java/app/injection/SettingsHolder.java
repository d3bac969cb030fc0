/*
 * StampListFragmentInjector subclass that only stores the AppComponent given to its constructor.
 */
package app.injection;

import injection.StampListFragmentInjector;

public final class SettingsHolder extends StampListFragmentInjector {
    public final AppComponent component;

    public SettingsHolder(AppComponent component) {
        this.component = component;
    }
}
