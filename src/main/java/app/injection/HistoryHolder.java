/*
 * SettingScanServiceInjectorFactory subclass that only keeps the AppComponent passed to its
 * constructor.
 */
package app.injection;

import app.di3.SettingScanServiceInjectorFactory;

public final class HistoryHolder extends SettingScanServiceInjectorFactory {
    public final AppComponent component;

    public HistoryHolder(AppComponent component) {
        this.component = component;
    }
}
