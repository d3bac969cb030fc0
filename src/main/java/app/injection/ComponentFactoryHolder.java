/*
 * Subclass of DBReConstructingActivityInjectorFactory that only stores the AppComponent it is
 * given and adds no methods.
 */
package app.injection;

import app.injection.builders.DBReConstructingActivityInjectorFactory;

public final class ComponentFactoryHolder extends DBReConstructingActivityInjectorFactory {
    public final AppComponent component;

    public ComponentFactoryHolder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
