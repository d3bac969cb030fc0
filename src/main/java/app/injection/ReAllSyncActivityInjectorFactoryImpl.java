/*
 * Subclass of ReAllSyncActivityInjectorFactory that only keeps a final reference to the
 * AppComponent passed in.
 */
package app.injection;

import app.injection.builders.ReAllSyncActivityInjectorFactory;

public final class ReAllSyncActivityInjectorFactoryImpl extends ReAllSyncActivityInjectorFactory {
    public final AppComponent component;

    public ReAllSyncActivityInjectorFactoryImpl(AppComponent appComponent) {
        this.component = appComponent;
    }
}
