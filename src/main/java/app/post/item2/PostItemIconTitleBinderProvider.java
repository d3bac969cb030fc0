/*
 * Supplies a new PostItemIconTitleBinder on every get call, while the provider itself is shared
 * through Holder.INSTANCE.
 */
package app.post.item2;

public final class PostItemIconTitleBinderProvider implements supply.Supplier {

    public static final class Holder {
        public static final PostItemIconTitleBinderProvider INSTANCE = new PostItemIconTitleBinderProvider();
    }

    @Override
    public final Object get() {
        return new PostItemIconTitleBinder();
    }
}
