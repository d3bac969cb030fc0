/*
 * Creates a new ServiceSubcomponentBase on each get() call from the stored AppComponent's
 * apiProvider.
 */
package app.injection;

public final class SearchFactory implements supply.Supplier {
    public final AppComponent component;

    public SearchFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ServiceSubcomponentBase(component.apiProvider);
    }
}
