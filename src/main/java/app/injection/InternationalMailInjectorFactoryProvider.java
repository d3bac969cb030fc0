/*
 * Supplier whose get builds a new InternationalMailInjectorFactory on every call from
 * component.self of the stored AppComponent.
 */
package app.injection;

public final class InternationalMailInjectorFactoryProvider implements supply.Supplier<Object> {
    public final AppComponent component;

    public InternationalMailInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new InternationalMailInjectorFactory(component.self);
    }
}
