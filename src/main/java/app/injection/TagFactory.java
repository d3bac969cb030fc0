/*
 * Creates a new EditJobDescriptionActivityInjectorFactory on each get() call from the stored
 * AppComponent's apiProvider field.
 */
package app.injection;

public final class TagFactory implements supply.Supplier {
    public final AppComponent component;

    public TagFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new EditJobDescriptionActivityInjectorFactory(component.apiProvider);
    }
}
