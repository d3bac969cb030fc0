/*
 * A supplier whose get builds a new ComponentAwareBase5 from the component's self reference on
 * every call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class SettingsStoreFactory implements Supplier {
    public final AppComponent component;

    @Override // supply.Supplier
    public final Object get() {
        return new ComponentAwareBase5(this.component.self);
    }

    public SettingsStoreFactory(AppComponent appComponent) {
        this.component = appComponent;
    }
}
