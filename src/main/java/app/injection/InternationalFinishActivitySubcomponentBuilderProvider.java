/*
 * Supplier whose get builds a new InternationalFinishActivitySubcomponentBuilder on every call
 * from component.self, so each caller gets its own builder.
 */
package app.injection;

public final class InternationalFinishActivitySubcomponentBuilderProvider implements supply.Supplier<Object> {
    public final AppComponent component;

    public InternationalFinishActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new InternationalFinishActivitySubcomponentBuilder(component.self);
    }
}
