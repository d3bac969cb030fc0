/*
 * Subclass of CreateCompanyAccountStep2InjectorFactory that only keeps the AppComponent it is
 * given in a public final field.
 */
package app.injection;

import app.di.component.CreateCompanyAccountStep2InjectorFactory;

public final class ComponentBoundCreateCompanyAccountStep2Holder extends CreateCompanyAccountStep2InjectorFactory {
    public final AppComponent appComponent;

    public ComponentBoundCreateCompanyAccountStep2Holder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
