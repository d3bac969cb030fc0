/*
 * Creates a new MessageListComponentHolder on each get() call from the stored AppComponent's
 * apiProvider field.
 */
package app.injection;

public final class MessageListFactory implements supply.Supplier {
    public final AppComponent component;

    public MessageListFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MessageListComponentHolder(component.apiProvider);
    }
}
