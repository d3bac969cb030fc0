/*
 * Supplier whose get builds a new MyPostOptionFragmentInjectorFactory on every call from
 * component.self of the stored AppComponent.
 */
package app.injection;

public final class MyPostOptionFragmentInjectorFactoryProvider implements supply.Supplier {
    public final AppComponent component;

    public MyPostOptionFragmentInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new MyPostOptionFragmentInjectorFactory(component.self);
    }
}
