/*
 * On each get, builds a new FragmentSubcomponentBuilder3 from the app component and the self
 * reference of the MainActivityComponent held since construction.
 */
package app.injection;

import supply.Supplier;

public final class DependencyPairProvider implements Supplier {
    public final MainActivityComponent dependencies;

    public DependencyPairProvider(MainActivityComponent mainActivityComponent) {
        this.dependencies = mainActivityComponent;
    }

    @Override // supply.Supplier
    public final Object get() {
        MainActivityComponent mainActivityComponent = this.dependencies;
        return new FragmentSubcomponentBuilder3(mainActivityComponent.appComponent, mainActivityComponent.self);
    }
}
