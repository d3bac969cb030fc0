/*
 * Subclass of ScaleCardImageActivityInjector that stores the application component given at
 * construction and adds nothing else.
 */
package app.injection;

import app.injector2.ScaleCardImageActivityInjector;

public final class ScaleCardImageActivitySubcomponentFactory extends ScaleCardImageActivityInjector {
    public final AppComponent appComponent;

    public ScaleCardImageActivitySubcomponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
