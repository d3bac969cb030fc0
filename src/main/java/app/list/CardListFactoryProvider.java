/*
 * Acts as a stateless Dagger factory whose shared holder instance builds a new CardListFactory on
 * every get call.
 */
package app.list;

public final class CardListFactoryProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final CardListFactoryProvider INSTANCE = new CardListFactoryProvider();
    }


    @Override
    public final Object get() {
        return new CardListFactory();
    }
}
