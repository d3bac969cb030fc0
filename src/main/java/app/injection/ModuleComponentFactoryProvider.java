/*
 * Supplier whose get() wraps the app component's module in a new ModuleComponentFactory on every
 * call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class ModuleComponentFactoryProvider implements Supplier {

    public ModuleComponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new ModuleComponentFactory(this.component.module);
    }

    public final AppComponent component;
}
