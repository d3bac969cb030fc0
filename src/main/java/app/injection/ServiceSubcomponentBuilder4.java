/*
 * Subclass of LabelCreateActivityInjector that keeps the application component passed to its
 * constructor in a public field.
 */
package app.injection;

import app.di.label.LabelCreateActivityInjector;

public final class ServiceSubcomponentBuilder4 extends LabelCreateActivityInjector {
    public final AppComponent appComponent;

    public ServiceSubcomponentBuilder4(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
