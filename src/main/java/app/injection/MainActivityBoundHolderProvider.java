/*
 * Each get call returns a new MainActivityBoundHolder. It is built from the appComponent and self
 * references, read from the held MainActivityComponent at call time.
 */
package app.injection;

import supply.Supplier;

public final class MainActivityBoundHolderProvider implements Supplier<Object> {
    public final MainActivityComponent holder;

    public MainActivityBoundHolderProvider(MainActivityComponent mainActivityComponent) {
        this.holder = mainActivityComponent;
    }

    @Override
    public final Object get() {
        MainActivityComponent holder = this.holder;
        return new MainActivityBoundHolder(holder.appComponent, holder.self);
    }
}
