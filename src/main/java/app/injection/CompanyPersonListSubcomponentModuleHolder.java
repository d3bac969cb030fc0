/*
 * Subclass of CompanyPersonListActivityInjectorFactory that adds only a final reference to the
 * AppComponent passed at construction.
 */
package app.injection;

import app.injection.builders.CompanyPersonListActivityInjectorFactory;

public final class CompanyPersonListSubcomponentModuleHolder extends CompanyPersonListActivityInjectorFactory {

    public final AppComponent parentComponent;

    public CompanyPersonListSubcomponentModuleHolder(AppComponent appComponent) {
        this.parentComponent = appComponent;
    }
}
