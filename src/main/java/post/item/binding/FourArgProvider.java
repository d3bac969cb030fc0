/*
 * Supplies a new LinkedCompanyNewsPostItemBinder on each get() call. Its first argument comes from
 * the shared PostItemIconTitleTimeBinderProvider.Holder.INSTANCE supplier fixed at construction.
 * The other four come from suppliers the caller gives, in the order they were passed. There is no
 * static create(), so the constructor is the only way in.
 */
package post.item.binding;

import app.actionlog.ActionLogger;
import app.post.item.PostItemListener;
import app.post.item2.PostItemIconTitleTimeBinder;
import app.post.item2.PostItemIconTitleTimeBinderProvider;
import post.binder.TrendNewsBinder;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class FourArgProvider implements Supplier {

    public final Supplier<PostItemIconTitleTimeBinder> stringsProvider;
    public final Supplier<CardPostItemActions> firstDependency;
    public final Supplier<PostItemListener> secondDependency;
    public final Supplier<TrendNewsBinder> thirdDependency;
    public final Supplier<ActionLogger> fourthDependency;

    /**
     * Raw suppliers are stored unchecked; the generic field types take effect only as casts inside
     * get().
     */
    public FourArgProvider(Supplier first, Supplier second, Supplier third, Supplier fourth) {
        PostItemIconTitleTimeBinderProvider binderFactory = PostItemIconTitleTimeBinderProvider.Holder.INSTANCE;
        this.stringsProvider = binderFactory;
        this.firstDependency = first;
        this.secondDependency = second;
        this.thirdDependency = third;
        this.fourthDependency = fourth;
    }

    @Override
    public Object get() {
        // Each call queries all five suppliers left to right and wraps their results in a fresh
        // binder.
        return new LinkedCompanyNewsPostItemBinder(this.stringsProvider.get(), this.firstDependency.get(), this.secondDependency.get(), this.thirdDependency.get(), this.fourthDependency.get());
    }
}
