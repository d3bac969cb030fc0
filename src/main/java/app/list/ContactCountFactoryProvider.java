/*
 * Acts as a stateless Dagger factory whose shared holder instance returns a new
 * ContactCountFactory on every get call.
 */
package app.list;

public final class ContactCountFactoryProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final ContactCountFactoryProvider INSTANCE = new ContactCountFactoryProvider();
    }


    @Override
    public final Object get() {
        return new ContactCountFactory();
    }
}
