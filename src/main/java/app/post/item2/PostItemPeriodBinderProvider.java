/*
 * Supplies a new PostItemPeriodBinder on every get call, while the provider itself is shared
 * through Holder.INSTANCE.
 */
package app.post.item2;

public final class PostItemPeriodBinderProvider implements supply.Supplier {

    public static final class Holder {
        public static final PostItemPeriodBinderProvider INSTANCE = new PostItemPeriodBinderProvider();
    }

    @Override
    public final Object get() {
        return new PostItemPeriodBinder();
    }
}
