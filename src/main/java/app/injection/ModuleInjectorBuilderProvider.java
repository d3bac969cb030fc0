/*
 * Supplier whose get() wraps the app component's module in a new ModuleInjectorBuilder on every
 * call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class ModuleInjectorBuilderProvider implements Supplier {

    public ModuleInjectorBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new ModuleInjectorBuilder(this.component.module);
    }

    public final AppComponent component;
}
