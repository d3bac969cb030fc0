/*
 * Supplier whose get builds a new ReceiverFactory on every call from component.self of the stored
 * AppComponent.
 */
package app.injection;

public final class ReceiverFactoryProvider implements supply.Supplier<Object> {
    public final AppComponent component;

    public ReceiverFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ReceiverFactory(component.self);
    }
}
