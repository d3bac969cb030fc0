/*
 * Creates a new ServiceBoundComponentBuilder on each get() call from the stored AppComponent's
 * apiProvider field.
 */
package app.injection;

public final class GroupFactory implements supply.Supplier {
    public final AppComponent component;

    public GroupFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ServiceBoundComponentBuilder(component.apiProvider);
    }
}
