/*
 * Supplier whose get builds a new ReceiveServiceMessageWorkerInjectorFactory on every call from
 * component.self of the stored AppComponent.
 */
package app.injection;

public final class ReceiveServiceMessageWorkerInjectorFactoryProvider implements supply.Supplier<Object> {
    public final AppComponent component;

    public ReceiveServiceMessageWorkerInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ReceiveServiceMessageWorkerInjectorFactory(component.self);
    }
}
