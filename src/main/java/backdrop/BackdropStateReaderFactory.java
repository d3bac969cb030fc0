/*
 * Dagger factory that builds a new BackdropStateReader on every get; InstanceHolder keeps one
 * shared factory.
 */
package backdrop;

public final class BackdropStateReaderFactory implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new BackdropStateReader();
    }

    public static final class InstanceHolder {
        public static final BackdropStateReaderFactory INSTANCE = new BackdropStateReaderFactory();
    }
}
