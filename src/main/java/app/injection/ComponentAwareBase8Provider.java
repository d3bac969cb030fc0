/*
 * Supplier that returns a new ComponentAwareBase8 on each get(), built from the AppComponent's
 * self field, with no instance cached.
 */
package app.injection;

import supply.Supplier;

public final class ComponentAwareBase8Provider implements Supplier {
    public final AppComponent component;

    @Override
    public final Object get() {
        return new ComponentAwareBase8(this.component.self);
    }

    public ComponentAwareBase8Provider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
