/*
 * Supplies a new ModuleSubcomponentFactory on each get call, built from the stored AppComponent's
 * self field.
 */
package app.injection;

import supply.Supplier;

public final class ModuleSubcomponentFactoryProvider implements Supplier {
    public final AppComponent appComponent;

    public ModuleSubcomponentFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ModuleSubcomponentFactory(this.appComponent.self);
    }
}
