package app.injection;

import app.di.component.FenraBexRelatedEmployeesInjectorFactory;

/**
 * Holds the app component for a FenraBexRelatedEmployeesInjectorFactory subtype.
 */
public final class ServiceSubcomponentBase extends FenraBexRelatedEmployeesInjectorFactory {
    public final AppComponent appComponent;

    public ServiceSubcomponentBase(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
