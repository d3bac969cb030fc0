package app.injection;

/**
 * Provider that returns a new ReceiveServiceMessageWorkerInjectorFactory on every get call.
 */
public final class ReceiveServiceMessageWorkerInjectorFactoryProvider implements gd.a_2<Object> {
    public final AppComponent component;

    public ReceiveServiceMessageWorkerInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ReceiveServiceMessageWorkerInjectorFactory(component.self);
    }
}
