/*
 * Supplies a fresh AppWorkerBuilder on every get call, constructed from the held AppComponent's
 * self field.
 */
package app.injection;

public final class AppWorkerBuilderProvider implements supply.Supplier {
    public final AppComponent component;

    public AppWorkerBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new AppWorkerBuilder(component.self);
    }
}
