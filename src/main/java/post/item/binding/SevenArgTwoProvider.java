/*
 * Supplies a new CompanyPostItemBinder2 on each get() call, assembled from seven typed suppliers.
 * The dependency list matches SevenArgOneProvider's, except that the first supplier yields a
 * PostItemCompanyHeaderBinder. Case 0 of SwitchingPersonListProvider takes the same seven types in
 * the same order to build a SharedLinkPostItemBinder.
 */
package post.item.binding;

import app.post.item.PostItemListener;
import app.post.item2.CompanyTagsBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemBinder2;
import app.post.item2.PostItemCompanyHeaderBinder;
import app.post.item2.PostMessageBinder;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class SevenArgTwoProvider implements Supplier {

    public final Supplier<PostItemCompanyHeaderBinder> firstProvider;
    public final Supplier<PostMessageBinder> secondProvider;
    public final Supplier<PostItemBinder2> thirdProvider;
    public final Supplier<CompanyTagsBinder> fourthProvider;
    public final Supplier<PostItemBinder> fifthProvider;
    public final Supplier<CardPostItemActions> sixthProvider;
    public final Supplier<PostItemListener> seventhProvider;

    /**
     * Typed parameters catch a mismatched supplier at compile time. Nulls are not checked and
     * surface only when get() calls the missing supplier.
     */
    public SevenArgTwoProvider(Supplier<PostItemCompanyHeaderBinder> first, Supplier<PostMessageBinder> second, Supplier<PostItemBinder2> third, Supplier<CompanyTagsBinder> fourth, Supplier<PostItemBinder> fifth, Supplier<CardPostItemActions> sixth, Supplier<PostItemListener> seventh) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
        this.seventhProvider = seventh;
    }

    @Override
    public Object get() {
        // Suppliers are queried left to right, the company header first and the listener last, and
        // the results feed a fresh binder on every call.
        return new CompanyPostItemBinder2(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get());
    }

    /**
     * Forwards its seven arguments unchanged, in order, to the constructor.
     */
    public static SevenArgTwoProvider create(Supplier<PostItemCompanyHeaderBinder> first, Supplier<PostMessageBinder> second, Supplier<PostItemBinder2> third, Supplier<CompanyTagsBinder> fourth, Supplier<PostItemBinder> fifth, Supplier<CardPostItemActions> sixth, Supplier<PostItemListener> seventh) {
        return new SevenArgTwoProvider(first, second, third, fourth, fifth, sixth, seventh);
    }
}
