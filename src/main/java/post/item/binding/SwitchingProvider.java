/*
 * Holds seven suppliers, an extra factory slot and a selector, and on each get() builds one of
 * four things. Selectors 0, 1 and 2 build post item binders whose last argument comes from the
 * factory slot, used as a Supplier of PostItemListener. Any other selector treats the slot as an
 * ActivityModule and returns profile items loaded through a ProfileItemLoader. The ofCase
 * factories choose cases 0 to 2; the ActivityModule constructor fixes the selector at 3.
 */
package post.item.binding;

import kotlin.jvm.internal.Intrinsics;
import app.post.item.PostItemListener;
import app.post.item2.CardImageBinder;
import app.post.item2.CompanyTagsBinder;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostDeliveredReasonBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemBinder2;
import app.post.item2.PostItemListDependencies;
import app.post.item2.PostItemPersonHeaderBinder;
import app.post.item2.PostMessageBinder;
import injection.ActivityModule;
import java.util.List;
import java.util.Objects;
import net.dorviria.domain.person.PersonId;
import postactions.CardPostItemActions;
import supply.Supplier;
import career.cards.ProfileItem;
import career.cards.ProfileItemLoader;
import app.person.detail2.ReadOnlyBooleanFlow;
import app.webview.ValueSource;

public final class SwitchingProvider implements Supplier {
    // Selects which object get() builds; any value other than 0, 1 or 2 loads the profile items.
    public final int caseSelector;
    /**
     * Typed Object because its role depends on the selector: a Supplier of PostItemListener for
     * cases 0 to 2, or an ActivityModule for the default branch. Pairing the wrong kind with a
     * selector throws ClassCastException in get().
     */
    public final Object factoryProvider;
    public final Supplier firstDependency;
    public final Supplier secondDependency;
    public final Supplier thirdDependency;
    public final Supplier fourthDependency;
    public final Supplier fifthDependency;
    public final Supplier sixthDependency;
    public final Supplier seventhDependency;

    /**
     * The factory supplier comes eighth and the selector last, unlike the ActivityModule
     * constructor, which takes the module first.
     */
    public SwitchingProvider(Supplier first, Supplier second, Supplier third, Supplier fourth, Supplier fifth, Supplier sixth, Supplier seventh, Supplier factory, int caseSelector) {
        this.caseSelector = caseSelector;
        this.firstDependency = first;
        this.secondDependency = second;
        this.thirdDependency = third;
        this.fourthDependency = fourth;
        this.fifthDependency = fifth;
        this.sixthDependency = sixth;
        this.seventhDependency = seventh;
        this.factoryProvider = factory;
    }

    @Override
    public Object get() {
        // Each branch casts the same seven suppliers to different types, so the values they return
        // must match the selector chosen at construction.
        switch (caseSelector) {
            case 0:
                // Cases 0 and 1 read the first five suppliers as the same types and differ from
                // the sixth on; case 2 differs from the fourth on. For example, the seventh
                // supplier must yield a CardImageBinder for case 0 but CardPostItemActions for
                // cases 1 and 2.
                return new PostItemCardBinder((PostDeliveredReasonBinder) firstDependency.get(), (PostItemPersonHeaderBinder) secondDependency.get(), (PostMessageBinder) thirdDependency.get(), (PostItemBinder) fourthDependency.get(), (PostCommentBinder) fifthDependency.get(), (CardPostItemActions) sixthDependency.get(), (CardImageBinder) seventhDependency.get(), (PostItemListener) ((Supplier) factoryProvider).get());
            case 1:
                return new PastCardsPostItemBinders((PostDeliveredReasonBinder) firstDependency.get(), (PostItemPersonHeaderBinder) secondDependency.get(), (PostMessageBinder) thirdDependency.get(), (PostItemBinder) fourthDependency.get(), (PostCommentBinder) fifthDependency.get(), (PostItemListDependencies) sixthDependency.get(), (CardPostItemActions) seventhDependency.get(), (PostItemListener) ((Supplier) factoryProvider).get());
            case 2:
                // Only this case reads the fourth supplier as a PostItemBinder2 and the fifth as a
                // CompanyTagsBinder.
                return new PostItemBinderHolder((PostDeliveredReasonBinder) firstDependency.get(), (PostItemPersonHeaderBinder) secondDependency.get(), (PostMessageBinder) thirdDependency.get(), (PostItemBinder2) fourthDependency.get(), (CompanyTagsBinder) fifthDependency.get(), (PostItemBinder) sixthDependency.get(), (CardPostItemActions) seventhDependency.get(), (PostItemListener) ((Supplier) factoryProvider).get());
            default:
                // Here the slot is cast directly rather than called. All seven suppliers are
                // queried before any null check, so every supplier runs even if a later check
                // throws.
                ActivityModule factory = (ActivityModule) this.factoryProvider;
                ProfileItemLoader loader = (ProfileItemLoader) firstDependency.get();
                PersonId personId = (PersonId) secondDependency.get();
                ValueSource cardId = (ValueSource) thirdDependency.get();
                ValueSource cardView = (ValueSource) fourthDependency.get();
                ReadOnlyBooleanFlow skill = (ReadOnlyBooleanFlow) fifthDependency.get();
                ReadOnlyBooleanFlow edu = (ReadOnlyBooleanFlow) sixthDependency.get();
                ReadOnlyBooleanFlow career = (ReadOnlyBooleanFlow) seventhDependency.get();
                // The module is only null-checked in this branch; the loader from the first
                // supplier does the loading.
                Objects.requireNonNull(factory);
                // Each check throws when its value is null, naming the string given here. For
                // example, a null loader is reported as factory.
                Intrinsics.checkNotNullParameter(loader, "factory");
                Intrinsics.checkNotNullParameter(personId, "personId");
                Intrinsics.checkNotNullParameter(cardId, "cardIdStore");
                Intrinsics.checkNotNullParameter(cardView, "cardInfoViewStateStore");
                Intrinsics.checkNotNullParameter(skill, "skillTagShowAllStore");
                Intrinsics.checkNotNullParameter(edu, "educationalRecordShowAllStore");
                Intrinsics.checkNotNullParameter(career, "taltaTiaShowAllStore");
                // The argument order differs from the supplier order. career (seventh supplier) is
                // passed before skill (fifth) and edu (sixth), so the call reads personId, cardId,
                // cardView, career, skill, edu.
                ValueSource<List<ProfileItem>> load = loader.loadProfileItems(personId, cardId, cardView, career, skill, edu);
                // A null result throws NullPointerException with this message instead of being
                // returned.
                Objects.requireNonNull(load, "Cannot return null from a non-@Nullable @Provides method");
                return load;
        }
    }

    /**
     * Fixes the selector at 3, which falls to the default branch. The suppliers must then yield,
     * in order, the loader, the person id, two value sources and three boolean flows.
     */
    public SwitchingProvider(ActivityModule factory, Supplier first, Supplier second, Supplier third, Supplier fourth, Supplier fifth, Supplier sixth, Supplier seventh) {
        this.caseSelector = 3;
        this.factoryProvider = factory;
        this.firstDependency = first;
        this.secondDependency = second;
        this.thirdDependency = third;
        this.fourthDependency = fourth;
        this.fifthDependency = fifth;
        this.sixthDependency = sixth;
        this.seventhDependency = seventh;
    }

    /**
     * Fixes selector 0, so the seventh supplier must provide a CardImageBinder and the sixth the
     * card post item actions.
     */
    public static SwitchingProvider ofCase0(Supplier<PostDeliveredReasonBinder> first, Supplier<PostItemPersonHeaderBinder> second, Supplier<PostMessageBinder> third, Supplier<PostItemBinder> fourth, Supplier<PostCommentBinder> fifth, Supplier<CardPostItemActions> sixth, Supplier<CardImageBinder> seventh, Supplier<PostItemListener> factory) {
        return new SwitchingProvider(first, second, third, fourth, fifth, sixth, seventh, factory, 0);
    }

    /**
     * Fixes selector 1, where the sixth supplier provides PostItemListDependencies and the seventh
     * the card post item actions.
     */
    public static SwitchingProvider ofCase1(Supplier<PostDeliveredReasonBinder> first, Supplier<PostItemPersonHeaderBinder> second, Supplier<PostMessageBinder> third, Supplier<PostItemBinder> fourth, Supplier<PostCommentBinder> fifth, Supplier<PostItemListDependencies> sixth, Supplier<CardPostItemActions> seventh, Supplier<PostItemListener> factory) {
        return new SwitchingProvider(first, second, third, fourth, fifth, sixth, seventh, factory, 1);
    }

    /**
     * Fixes selector 2, which reads the fourth to sixth suppliers as PostItemBinder2,
     * CompanyTagsBinder and PostItemBinder.
     */
    public static SwitchingProvider ofCase2(Supplier<PostDeliveredReasonBinder> first, Supplier<PostItemPersonHeaderBinder> second, Supplier<PostMessageBinder> third, Supplier<PostItemBinder2> fourth, Supplier<CompanyTagsBinder> fifth, Supplier<PostItemBinder> sixth, Supplier<CardPostItemActions> seventh, Supplier<PostItemListener> factory) {
        return new SwitchingProvider(first, second, third, fourth, fifth, sixth, seventh, factory, 2);
    }
}
