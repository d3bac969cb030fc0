/*
 * Supplier whose get() wraps the app component's module in a new ModuleBindingFactory on every
 * call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class ModuleBindingFactoryProvider implements Supplier {

    public ModuleBindingFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new ModuleBindingFactory(this.component.module);
    }

    public final AppComponent component;
}
