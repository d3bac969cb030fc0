/*
 * Builds a new UpdateSkillPostItemBinder from seven suppliers each time get() is called. The
 * caller passes six suppliers through the constructor or create(). The seventh, stringsProvider,
 * is always the shared PostItemIconTitleTimeBinderProvider.Holder.INSTANCE, so callers never pass
 * it. get() takes one value from each supplier in field order and hands them straight to the
 * binder constructor.
 */
package post.item.binding;

import android.content.Context;
import app.actionlog.ActionLogger;
import app.factory.UserIconBinder;
import app.post.item.PostItemListener;
import app.post.item2.PostItemIconTitleTimeBinder;
import app.post.item2.PostItemIconTitleTimeBinderProvider;
import app.post.item2.PostMessageBinder;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class ContextProvider implements Supplier {

    public final Supplier<Context> contextProvider;
    public final Supplier<PostItemIconTitleTimeBinder> stringsProvider;
    public final Supplier<PostMessageBinder> firstDependency;
    public final Supplier<CardPostItemActions> secondDependency;
    public final Supplier<PostItemListener> thirdDependency;
    public final Supplier<UserIconBinder> fourthDependency;
    public final Supplier<ActionLogger> fifthDependency;

    /**
     * Parameters are raw Supplier types, so their element types are not checked when they are
     * stored. A supplier that returns the wrong type fails only inside get(), as a
     * ClassCastException from the generic field's implied cast.
     */
    public ContextProvider(Supplier contextProvider, Supplier first, Supplier second, Supplier third, Supplier fourth, Supplier fifth) {
        PostItemIconTitleTimeBinderProvider binderFactory = PostItemIconTitleTimeBinderProvider.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.stringsProvider = binderFactory;
        this.firstDependency = first;
        this.secondDependency = second;
        this.thirdDependency = third;
        this.fourthDependency = fourth;
        this.fifthDependency = fifth;
    }

    @Override
    public Object get() {
        // Java evaluates arguments left to right, so contextProvider is queried first and
        // fifthDependency last. Each call constructs a separate binder object.
        return new UpdateSkillPostItemBinder(contextProvider.get(), stringsProvider.get(), firstDependency.get(), secondDependency.get(), thirdDependency.get(), fourthDependency.get(), fifthDependency.get());
    }

    /**
     * Typed entry point that forwards to the constructor in the same order; the icon-title-time
     * supplier is not a parameter here either.
     */
    public static ContextProvider create(Supplier<Context> contextProvider, Supplier<PostMessageBinder> first, Supplier<CardPostItemActions> second, Supplier<PostItemListener> third, Supplier<UserIconBinder> fourth, Supplier<ActionLogger> fifth) {
        return new ContextProvider(contextProvider, first, second, third, fourth, fifth);
    }
}
