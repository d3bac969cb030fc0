/*
 * Supplier creating a new ModuleSubcomponentBuilder on each get() call. It passes along the
 * wrapped MainActivityComponent's appComponent and self fields as read at call time.
 */
package app.injection;

import supply.Supplier;

public final class ModuleSubcomponentBuilderProvider implements Supplier {

    public ModuleSubcomponentBuilderProvider(MainActivityComponent mainActivityComponent) {
        this.component = mainActivityComponent;
    }

    @Override
    public Object get() {
        MainActivityComponent mainActivityComponent = this.component;
        return new ModuleSubcomponentBuilder(mainActivityComponent.appComponent, mainActivityComponent.self);
    }

    public final MainActivityComponent component;
}
