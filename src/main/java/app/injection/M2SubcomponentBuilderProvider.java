/*
 * Supplies a new M2SubcomponentBuilder on every get call, constructed from the held AppComponent's
 * self field.
 */
package app.injection;

public final class M2SubcomponentBuilderProvider implements supply.Supplier {
    public final AppComponent component;

    public M2SubcomponentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new M2SubcomponentBuilder(component.self);
    }
}
