/*
 * A supplier whose get builds a new AppViewModelFactoryBuilder from the component's self reference
 * on every call, caching nothing.
 */
package app.injection;

import supply.Supplier;

public final class ProfileStoreFactory implements Supplier {
    public final AppComponent component;

    @Override // supply.Supplier
    public final Object get() {
        return new AppViewModelFactoryBuilder(this.component.self);
    }

    public ProfileStoreFactory(AppComponent appComponent) {
        this.component = appComponent;
    }
}
