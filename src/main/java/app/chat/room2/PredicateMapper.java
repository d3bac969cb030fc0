/*
 * Bundles several small Rx functions behind one class, chosen by kind. The two-argument test
 * serves as a retry BiPredicate for every kind and retries when ErrorChecker.shouldRetry accepts
 * the error. apply pairs an Option with a public flag for kind 3 and otherwise returns Unit once
 * both inputs arrive. The one-argument test keeps Some options for kind 0, preference pairs keyed
 * by the scout message state for kind 1, and card resets and profile updates for kind 2. For every
 * other kind it keeps pairs keyed by the contact sort order.
 */
package app.chat.room2;

import app.errors.ErrorChecker;
import app.preferences.SharedKey;
import premium.PremiumStatus;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;

public final class PredicateMapper
implements io.reactivex.rxjava3.functions.Predicate,
io.reactivex.rxjava3.functions.BiFunction,
io.reactivex.rxjava3.functions.BiPredicate {
    public static final PredicateMapper NAME_CHECK = new PredicateMapper(0);
    public static final PredicateMapper STATE_CHECK = new PredicateMapper(1);
    public static final PredicateMapper CARD_CHECK = new PredicateMapper(2);
    public static final PredicateMapper PUBLIC_PERSON = new PredicateMapper(3);
    public static final PredicateMapper SCOUT_CHECK = new PredicateMapper(4);
    public static final PredicateMapper SORT_CHECK = new PredicateMapper(5);
    public static final PredicateMapper PROFILE_CHECK = new PredicateMapper(6);
    public final int kind;

    @Override
    public final boolean test(Object t, Object u) {
        Integer attempt = (Integer)t;
        Throwable e = (Throwable)u;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(e, "e");
        return ErrorChecker.shouldRetry(e);
    }

    @Override
    public final Object apply(Object t, Object u) {
        switch (this.kind) {
            case 3: {
                core.option.Option melbeBex = (core.option.Option)t;
                // Unboxing the Boolean throws if u is null.
                boolean isPublic = (Boolean)u;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melbeBex, "melbeBex");
                return new kotlin.Pair<>(melbeBex, isPublic);
            }
        }
        // Every kind except 3 ends here; both inputs must be non-null, and the result is always
        // Unit.
        kotlin.Unit unit = (kotlin.Unit)t;
        PremiumStatus status = (PremiumStatus)u;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "<anonymous parameter 1>");
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.kind) {
            case 0: {
                core.option.Option option = (core.option.Option)item;
                // requireNonNull throws on a null option instead of returning false, and any
                // option that is not a Some fails the test.
                return Objects.requireNonNull(option) instanceof core.option.Some;
            }
            case 1: {
                // This compares the pair's first element with the enum constant's name, so only
                // changes to that one preference key pass.
                return kotlin.jvm.internal.Intrinsics.areEqual(((kotlin.Pair)item).getFirst(), SharedKey.SHARED_KEY_RECEIVE_SCOUT_MESSAGE_STATE.name());
            }
            case 2: {
                CardSqliteDataSource.CardSourceEvent cardSourceEvent = (CardSqliteDataSource.CardSourceEvent)item;
                if (cardSourceEvent instanceof CardSqliteDataSource.CardSourceReset) {
                    return true;
                }
                if (cardSourceEvent instanceof CardSqliteDataSource.CardSourceUpdate) return ((CardSqliteDataSource.CardSourceUpdate)cardSourceEvent).getKind() == Card.CardKind.Profile;
                // Any other event subtype throws NoWhenBranchMatchedException instead of being
                // filtered out.
                throw new NoWhenBranchMatchedException();
            }
        }
        // Every kind other than 0 to 2, including kinds 3 to 6, takes this branch when used as a
        // one-argument predicate.
        return kotlin.jvm.internal.Intrinsics.areEqual((String)((kotlin.Pair)item).getFirst(), SharedKey.SHARED_KEY_CONTACT_SORT_ORDER.name());
    }

    public PredicateMapper(int kind) {
        this.kind = kind;
    }
}
