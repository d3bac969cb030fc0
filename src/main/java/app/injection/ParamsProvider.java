/*
 * Supplier that returns a new MainActivityChildComponentFactory on every get, built from the
 * MainActivityComponent parent's app and activity components.
 */
package app.injection;

import supply.Supplier;

public final class ParamsProvider implements Supplier {
    public final MainActivityComponent parent;

    public ParamsProvider(MainActivityComponent mainActivityComponent) {
        this.parent = mainActivityComponent;
    }

    @Override
    public final Object get() {
        return new MainActivityChildComponentFactory(this.parent.appComponent, this.parent.activityComponent);
    }
}
