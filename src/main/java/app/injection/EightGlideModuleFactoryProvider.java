/*
 * Supplies a new EightGlideModuleInjectorFactory on every get call, passing it the held
 * AppComponent's self field.
 */
package app.injection;

public final class EightGlideModuleFactoryProvider implements supply.Supplier {
    public final AppComponent component;

    public EightGlideModuleFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new EightGlideModuleInjectorFactory(component.self);
    }
}
