package app.injection;

import supply.Supplier;

/**
 * Supplier that returns a new PresenterHolder on each get(), built from the AppComponent's self
 * field, with nothing cached.
 */
public final class PresenterHolderProvider implements Supplier {
    public final AppComponent component;

    @Override
    public final Object get() {
        return new PresenterHolder(this.component.self);
    }

    public PresenterHolderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
