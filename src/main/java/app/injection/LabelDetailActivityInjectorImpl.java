/*
 * Keeps the AppComponent given at construction for a LabelDetailActivityInjector subclass; nothing
 * else is added.
 */
package app.injection;

import app.di.label.LabelDetailActivityInjector;

public final class LabelDetailActivityInjectorImpl extends LabelDetailActivityInjector {
    public final AppComponent component;

    public LabelDetailActivityInjectorImpl(AppComponent appComponent) {
        component = appComponent;
    }
}
