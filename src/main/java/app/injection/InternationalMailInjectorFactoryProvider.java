package app.injection;

/**
 * Provider that builds a new InternationalMailInjectorFactory on every get call.
 */
public final class InternationalMailInjectorFactoryProvider implements gd.a_2<Object> {
    public final AppComponent component;

    public InternationalMailInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new InternationalMailInjectorFactory(component.self);
    }
}
