/*
 * Supplies a fresh AppInjectorFactory on every get call, constructed from the held AppComponent's
 * self field.
 */
package app.injection;

public final class AppInjectorFactoryProvider implements supply.Supplier {
    public final AppComponent component;

    public AppInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new AppInjectorFactory(component.self);
    }
}
