/*
 * Creates a new TagDeleteFragmentInjectorFactory on every get(), passing the ComponentScope's
 * appComponent and self fields, so each result receives both.
 */
package app.injection;

public final class ChatRoomFactoryProvider implements supply.Supplier<Object> {
    public final ComponentScope provider;

    public ChatRoomFactoryProvider(ComponentScope provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new TagDeleteFragmentInjectorFactory(provider.appComponent, provider.self);
    }
}
