/*
 * A supplier whose get builds a new ActivityLifecycleSubcomponentBuilder from the component's self
 * reference on every call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class SearchStoreFactory implements Supplier {
    public final AppComponent component;

    @Override // supply.Supplier
    public final Object get() {
        return new ActivityLifecycleSubcomponentBuilder(this.component.self);
    }

    public SearchStoreFactory(AppComponent appComponent) {
        this.component = appComponent;
    }
}
