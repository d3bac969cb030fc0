/*
 * Supplies a new ActivityModuleBase on each get call, built from the self field of the held
 * AppComponent.
 */
package app.injection;

public final class ActivityModuleBaseProvider implements supply.Supplier {
    public final AppComponent component;

    public ActivityModuleBaseProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new ActivityModuleBase(component.self);
    }
}
