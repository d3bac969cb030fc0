package app.injection;

import supply.Supplier;

/**
 * Supplies a new ModuleSubcomponentFactory over the component's module on every get call.
 */
public final class ModuleSubcomponentFactoryProvider implements Supplier {

    public ModuleSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new ModuleSubcomponentFactory(this.component.module);
    }

    public final AppComponent component;
}
