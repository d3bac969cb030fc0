/*
 * Subclass of UpdatedCompanyListInjectorFactory whose only member is a public field holding the
 * application component from its constructor.
 */
package app.injection;

import app.di.component.UpdatedCompanyListInjectorFactory;

public final class UpdatedCompanyListSubcomponentBuilder extends UpdatedCompanyListInjectorFactory {
    public final AppComponent appComponent;

    public UpdatedCompanyListSubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
