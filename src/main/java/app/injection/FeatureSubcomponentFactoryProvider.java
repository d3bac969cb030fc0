/*
 * Supplier that returns a new FeatureSubcomponentFactory on each get(), built from the
 * AppComponent's self field, with no caching.
 */
package app.injection;

import supply.Supplier;

public final class FeatureSubcomponentFactoryProvider implements Supplier {
    public final AppComponent component;

    @Override
    public final Object get() {
        return new FeatureSubcomponentFactory(this.component.self);
    }

    public FeatureSubcomponentFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
