/*
 * Supplies a new PostItemIconTitleTimeBinder on every get call, while the provider itself is
 * shared through Holder.INSTANCE.
 */
package app.post.item2;

public final class PostItemIconTitleTimeBinderProvider implements supply.Supplier {

    public static final class Holder {
        public static final PostItemIconTitleTimeBinderProvider INSTANCE = new PostItemIconTitleTimeBinderProvider();
    }

    @Override
    public final Object get() {
        return new PostItemIconTitleTimeBinder();
    }
}
