/*
 * Subclass of HiringListInjectorFactory whose only addition is a final reference to the
 * AppComponent passed in.
 */
package app.injection;

import app.di.component.HiringListInjectorFactory;

public final class HiringListInjectorFactoryImpl extends HiringListInjectorFactory {
    public final AppComponent component;

    public HiringListInjectorFactoryImpl(AppComponent appComponent) {
        this.component = appComponent;
    }
}
