/*
 * Creates a new ContactSubcomponentBuilder on each get() call, handing it the stored
 * AppComponent's apiProvider field.
 */
package app.injection;

public final class ContactFactory implements supply.Supplier {
    public final AppComponent component;

    public ContactFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ContactSubcomponentBuilder(component.apiProvider);
    }
}
