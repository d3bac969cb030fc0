/*
 * Supplier that builds a new InjectorModuleProvider on each get call from the component field of
 * the stored application component.
 */
package app.injection;

import supply.Supplier;

public final class InjectorModuleProviderFactory implements Supplier {
    public final AppComponent appComponent;

    public InjectorModuleProviderFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new InjectorModuleProvider(appComponent.component);
    }
}
