/*
 * Creates a new AppComponentHolder on each get() call, handing it the stored AppComponent's
 * apiProvider field.
 */
package app.injection;

public final class ConversationFactory implements supply.Supplier {
    public final AppComponent component;

    public ConversationFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AppComponentHolder(component.apiProvider);
    }
}
