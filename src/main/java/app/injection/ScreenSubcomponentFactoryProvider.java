/*
 * Supplier that returns a new ScreenSubcomponentFactory on each get(), built from the
 * AppComponent's self field, with nothing cached.
 */
package app.injection;

import supply.Supplier;

public final class ScreenSubcomponentFactoryProvider implements Supplier {
    public final AppComponent component;

    @Override
    public final Object get() {
        return new ScreenSubcomponentFactory(this.component.self);
    }

    public ScreenSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
