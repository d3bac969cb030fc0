/*
 * Each get call returns a new ProfileSubcomponentHolder made from the MainActivityComponent's com
 * and self fields; no instance is cached.
 */
package app.injection;

import supply.Supplier;

public final class TaltaTiaDataProvider implements Supplier {
    public final MainActivityComponent component;

    @Override
    public final Object get() {
        MainActivityComponent component = this.component;
        return new ProfileSubcomponentHolder(component.com, component.self);
    }

    public TaltaTiaDataProvider(MainActivityComponent component) {
        this.component = component;
    }
}
