/*
 * Holds the application component for an EditGalriLiaActivityInjectorFactory subclass and adds no
 * other behavior.
 */
package app.injection;

import app.di3.EditGalriLiaActivityInjectorFactory;

public final class AppComponentSubcomponentFactory extends EditGalriLiaActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentSubcomponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
