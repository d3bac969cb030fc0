/*
 * Supplies a new CompetitorAndJoinedNewsBinder on each get() call, built from six suppliers. The
 * caller gives five of them; the sixth is the shared
 * PostItemIconTitleTimeBinderProvider.Holder.INSTANCE, fixed in the constructor. The fixed
 * supplier's value becomes the binder's first argument, ahead of the caller's five, which keep the
 * order they were passed in.
 */
package post.item.binding;

import app.actionlog.ActionLogger;
import app.post.item.PostItemListener;
import app.post.item2.PostItemIconTitleTimeBinder;
import app.post.item2.PostItemIconTitleTimeBinderProvider;
import app.post.item2.PostMessageBinder;
import post.binder.RankingArticleBinder;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class FiveArgProvider implements Supplier {

    public final Supplier<PostItemIconTitleTimeBinder> stringsProvider;
    public final Supplier<PostMessageBinder> firstDependency;
    public final Supplier<CardPostItemActions> secondDependency;
    public final Supplier<PostItemListener> thirdDependency;
    public final Supplier<RankingArticleBinder> fourthDependency;
    public final Supplier<ActionLogger> fifthDependency;

    /**
     * Raw parameters are stored into typed fields without a check. A supplier of the wrong type
     * throws ClassCastException only when get() reads it.
     */
    public FiveArgProvider(Supplier first, Supplier second, Supplier third, Supplier fourth, Supplier fifth) {
        PostItemIconTitleTimeBinderProvider binderFactory = PostItemIconTitleTimeBinderProvider.Holder.INSTANCE;
        this.stringsProvider = binderFactory;
        this.firstDependency = first;
        this.secondDependency = second;
        this.thirdDependency = third;
        this.fourthDependency = fourth;
        this.fifthDependency = fifth;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so stringsProvider is queried first and
        // fifthDependency last.
        return new CompetitorAndJoinedNewsBinder(stringsProvider.get(), firstDependency.get(), secondDependency.get(), thirdDependency.get(), fourthDependency.get(), fifthDependency.get());
    }

    /**
     * Typed factory whose five parameters map one to one, in order, onto the constructor.
     */
    public static FiveArgProvider create(Supplier<PostMessageBinder> first, Supplier<CardPostItemActions> second, Supplier<PostItemListener> third, Supplier<RankingArticleBinder> fourth, Supplier<ActionLogger> fifth) {
        return new FiveArgProvider(first, second, third, fourth, fifth);
    }
}
