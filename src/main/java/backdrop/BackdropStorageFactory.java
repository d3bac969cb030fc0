/*
 * Dagger factory returning a new BackdropStorage from each get, shared through InstanceHolder's
 * single instance.
 */
package backdrop;

public final class BackdropStorageFactory implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new BackdropStorage();
    }

    public static final class InstanceHolder {
        public static final BackdropStorageFactory INSTANCE = new BackdropStorageFactory();
    }
}
