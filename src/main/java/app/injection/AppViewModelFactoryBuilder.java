/*
 * Extends ProfileCardDetailActivityInjector and only keeps the AppComponent handed to its
 * constructor in a public final field.
 */
package app.injection;

import app.personDetail.injection.ProfileCardDetailActivityInjector;

public final class AppViewModelFactoryBuilder extends ProfileCardDetailActivityInjector {
    public final AppComponent component;

    public AppViewModelFactoryBuilder(AppComponent component) {
        this.component = component;
    }
}
