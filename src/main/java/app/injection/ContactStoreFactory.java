/*
 * A supplier whose get builds a new ServiceSubcomponentBuilder3 from the component's self
 * reference on every call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class ContactStoreFactory implements Supplier {
    public final AppComponent component;

    @Override // supply.Supplier
    public final Object get() {
        return new ServiceSubcomponentBuilder3(this.component.self);
    }

    public ContactStoreFactory(AppComponent appComponent) {
        this.component = appComponent;
    }
}
