/*
 * Subclass of UploadProfileCardInjectorFactory that only stores the AppComponent passed to its
 * constructor in a final field.
 */
package app.injection;

import app.career.injector.UploadProfileCardInjectorFactory;

public final class ComponentBoundHelper extends UploadProfileCardInjectorFactory {
    public ComponentBoundHelper(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public final AppComponent appComponent;
}
