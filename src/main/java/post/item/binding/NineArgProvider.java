/*
 * Supplies a new EventPostItemBinder on each get() call, built from nine suppliers that the caller
 * gives. Unlike the providers that prepend the shared icon-title-time supplier, this one takes
 * every dependency from its caller. Its constructor parameters are already typed, so a mismatched
 * supplier is rejected at compile time. get() queries the suppliers in field order and passes the
 * results, in that same order, to the binder constructor.
 */
package post.item.binding;

import app.actionlog.ActionLogger;
import app.post.item2.CommentItemBinder;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostDeliveredReasonBinder;
import app.post.item2.PostItemPersonHeaderBinder;
import app.post.item2.PostMessageBinder;
import app.ui.profile.EventSharePostContentUseCase;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class NineArgProvider implements Supplier {

    public final Supplier<PostDeliveredReasonBinder> firstProvider;
    public final Supplier<PostItemPersonHeaderBinder> secondProvider;
    public final Supplier<PostMessageBinder> thirdProvider;
    public final Supplier<PostCommentBinder> fourthProvider;
    public final Supplier<CommentItemBinder> fifthProvider;
    public final Supplier<EventSharePostContentUseCase> sixthProvider;
    public final Supplier<CardPostItemActions> seventhProvider;
    public final Supplier<ActionLogger> eighthProvider;
    public final Supplier<EventSharePostBinder> ninthProvider;

    /**
     * Each field mirrors one parameter. Nothing is null-checked here, so a null supplier fails
     * only when get() calls it, with a NullPointerException.
     */
    public NineArgProvider(Supplier<PostDeliveredReasonBinder> first, Supplier<PostItemPersonHeaderBinder> second, Supplier<PostMessageBinder> third, Supplier<PostCommentBinder> fourth, Supplier<CommentItemBinder> fifth, Supplier<EventSharePostContentUseCase> sixth, Supplier<CardPostItemActions> seventh, Supplier<ActionLogger> eighth, Supplier<EventSharePostBinder> ninth) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
        this.seventhProvider = seventh;
        this.eighthProvider = eighth;
        this.ninthProvider = ninth;
    }

    @Override
    public Object get() {
        // Java evaluates arguments left to right, so firstProvider is queried first and
        // ninthProvider last. If any supplier throws, the build stops before the binder is
        // constructed.
        return new EventPostItemBinder(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get());
    }

    /**
     * Same signature and order as the constructor, offered as a named static entry point.
     */
    public static NineArgProvider create(Supplier<PostDeliveredReasonBinder> first, Supplier<PostItemPersonHeaderBinder> second, Supplier<PostMessageBinder> third, Supplier<PostCommentBinder> fourth, Supplier<CommentItemBinder> fifth, Supplier<EventSharePostContentUseCase> sixth, Supplier<CardPostItemActions> seventh, Supplier<ActionLogger> eighth, Supplier<EventSharePostBinder> ninth) {
        return new NineArgProvider(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
    }
}
