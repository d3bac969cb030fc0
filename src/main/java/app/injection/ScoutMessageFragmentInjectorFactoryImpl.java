/*
 * Subclass of ScoutMessageFragmentInjectorFactory that only keeps a final reference to the
 * AppComponent passed in.
 */
package app.injection;

import app.di3.ScoutMessageFragmentInjectorFactory;

public final class ScoutMessageFragmentInjectorFactoryImpl extends ScoutMessageFragmentInjectorFactory {
    public final AppComponent component;

    public ScoutMessageFragmentInjectorFactoryImpl(AppComponent appComponent) {
        this.component = appComponent;
    }
}
