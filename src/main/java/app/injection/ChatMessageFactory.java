/*
 * Returns a fresh OthersCommentOptionSubcomponentFactory on each get(), built from the stored
 * AppComponent's apiProvider; nothing is kept between calls.
 */
package app.injection;

public final class ChatMessageFactory implements supply.Supplier {
    public final AppComponent component;

    public ChatMessageFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new OthersCommentOptionSubcomponentFactory(component.apiProvider);
    }
}
