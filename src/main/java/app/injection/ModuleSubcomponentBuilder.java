/*
 * Subclass of CompanyFragmentInjectorFactory that only stores the app component and a
 * MainActivityComponent given by its creator; it declares no methods.
 */
package app.injection;

import app.injection.builders.CompanyFragmentInjectorFactory;

public final class ModuleSubcomponentBuilder extends CompanyFragmentInjectorFactory {

    public ModuleSubcomponentBuilder(AppComponent appComponent, MainActivityComponent mainActivityComponent) {
        this.component = appComponent;
        this.module = mainActivityComponent;
    }

    public final AppComponent component;

    public final MainActivityComponent module;
}
