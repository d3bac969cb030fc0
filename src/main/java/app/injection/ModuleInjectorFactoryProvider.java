/*
 * Supplier whose get() wraps the app component's module in a new ModuleInjectorFactory on every
 * call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class ModuleInjectorFactoryProvider implements Supplier {

    public ModuleInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new ModuleInjectorFactory(this.component.module);
    }

    public final AppComponent component;
}
