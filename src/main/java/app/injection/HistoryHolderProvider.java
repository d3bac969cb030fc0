/*
 * Supplier whose get builds a new HistoryHolder on every call from component.self of the stored
 * AppComponent.
 */
package app.injection;

public final class HistoryHolderProvider implements supply.Supplier {
    public final AppComponent component;

    public HistoryHolderProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new HistoryHolder(component.self);
    }
}
