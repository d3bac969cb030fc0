/*
 * Supplies a new WeeklyUpdatedProfilesPostItemBinder on each get() call. The binder is built from
 * the shared PostItemIconTitleTimeBinderProvider.Holder.INSTANCE supplier plus four suppliers
 * given by the caller. There is no static create(), so callers use the constructor directly.
 */
package post.item.binding;

import app.post.item.PostItemListener;
import app.post.item2.PostItemActionsContext;
import app.post.item2.PostItemIconTitleTimeBinder;
import app.post.item2.PostItemIconTitleTimeBinderProvider;
import app.post.item2.PostMessageBinder;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class FourArgOneProvider implements Supplier {

    public final Supplier<PostItemIconTitleTimeBinder> stringsProvider;
    public final Supplier<PostMessageBinder> firstDependency;
    public final Supplier<CardPostItemActions> secondDependency;
    public final Supplier<PostItemActionsContext> thirdDependency;
    public final Supplier<PostItemListener> fourthDependency;

    /**
     * The fixed supplier is set here rather than passed in. The four raw parameters are stored as
     * given, and a wrongly typed one fails only in get(), with a ClassCastException.
     */
    public FourArgOneProvider(Supplier first, Supplier second, Supplier third, Supplier fourth) {
        PostItemIconTitleTimeBinderProvider binderFactory = PostItemIconTitleTimeBinderProvider.Holder.INSTANCE;
        this.stringsProvider = binderFactory;
        this.firstDependency = first;
        this.secondDependency = second;
        this.thirdDependency = third;
        this.fourthDependency = fourth;
    }

    @Override
    public Object get() {
        // Suppliers are queried left to right, the fixed stringsProvider first, and each call
        // wraps the results in a fresh binder.
        return new WeeklyUpdatedProfilesPostItemBinder(this.stringsProvider.get(), this.firstDependency.get(), this.secondDependency.get(), this.thirdDependency.get(), this.fourthDependency.get());
    }
}
