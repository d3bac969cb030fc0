package app.injection;

/**
 * Provider that returns a new MyPostOptionFragmentInjectorFactory on every get.
 */
public final class MyPostOptionFragmentInjectorFactoryProvider implements gd.a_2 {
    public final AppComponent component;

    public MyPostOptionFragmentInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new MyPostOptionFragmentInjectorFactory(component.self);
    }
}
