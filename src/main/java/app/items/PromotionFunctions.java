/*
 * Groups RxJava predicates and combiners behind one mode field, with each public constant an
 * instance of a different mode. The four-argument apply picks a correction hint from two optional
 * promotion transitions according to the card's tier, whatever the mode. The two-argument apply
 * only signals that its sources emitted. The test method covers Option presence, finished CSV
 * downloads, plain Booleans, use-case results and card update events, with one mode that accepts
 * everything.
 */
package app.items;

import core.option.OptionExtensionsKt;

import app.csvdownload.CsvDownloadStatus;

import app.dispatch5.UseCase;

import core.option.Option;
import core.option.Some;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function4;
import functions.Predicate2;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.ui.gmailUsers.GmailUsersActivity;

import premium.PremiumStatus;

import scan.EntryTier;
import scan.ScanDetailItem;

import transition.Transition2;

import unit.UnitValue;

public final class PromotionFunctions implements Predicate2, BiFunction, Function4 {
    public static final PromotionFunctions IS_SOME = new PromotionFunctions(0);
    public static final PromotionFunctions IS_CSV_FINISHED = new PromotionFunctions(1);
    public static final PromotionFunctions IGNORE_UNITS = new PromotionFunctions(2);
    public static final PromotionFunctions CORRECTION_HINT = new PromotionFunctions(3);
    public static final PromotionFunctions ACCEPT_CARD_EVENT = new PromotionFunctions(4);
    public static final PromotionFunctions IGNORE_OPTIONS = new PromotionFunctions(5);
    public static final PromotionFunctions IS_TRUE = new PromotionFunctions(6);
    public static final PromotionFunctions IS_GMAIL_RESULT = new PromotionFunctions(7);
    public static final PromotionFunctions IS_CARD_UPDATE = new PromotionFunctions(8);
    /**
     * Selects the branch in test; neither apply method reads it.
     */
    public final int mode;

    /**
     * Reads only the transition that matches the tier: OVER_21 with a transition t gives
     * AllCorrectionGuide(t), and UNDER_21 gives FastestCorrection(t). PREMIUM, or a matching
     * Option with no value, leaves hint null, and that null is what toOption receives.
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        Option over21Promotion = (Option) obj;
        Option under21Promotion = (Option) obj2;
        EntryTier cardStatus = (EntryTier) obj3;
        PremiumStatus premiumStatus = (PremiumStatus) obj4;
        ScanDetailItem.CorrectionHint hint = null;
        // Switching on a null tier throws NullPointerException, and a tier constant outside the
        // three listed cases throws NoWhenBranchMatchedException.
        switch (cardStatus) {
            case PREMIUM:
                break;
            case OVER_21: {
                Transition2 transition = (Transition2) over21Promotion.getOrNull();
                if (transition != null) {
                    hint = new ScanDetailItem.CorrectionHint.AllCorrectionGuide(transition);
                }
                break;
            }
            case UNDER_21: {
                Transition2 transition = (Transition2) under21Promotion.getOrNull();
                if (transition != null) {
                    hint = new ScanDetailItem.CorrectionHint.FastestCorrection(transition);
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return OptionExtensionsKt.toOption(hint);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // both combiners only signal that the two sources emitted
        return UnitValue.INSTANCE;
    }

    /**
     * Modes 0, 1, 4, 6 and 7 have their own branch; every other mode, including 8, reaches the
     * card-event branch.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Option) obj) instanceof Some;
            case 1:
                // An exact comparison with the Finished constant, so every other status, including
                // in-progress ones, fails the filter.
                return ((CsvDownloadStatus) obj).status == CsvDownloadStatus.Status.Finished;
            case 4:
                return true;
            case 6:
                // Unboxes the value, so a null Boolean throws NullPointerException.
                return ((Boolean) obj).booleanValue();
            case 7:
                return GmailUsersActivity.shouldHandleResult((UseCase.UseCaseEvent) obj);
            // Passes only CardSourceUpdate events whose kind is Eight or Friend; every other kind
            // and every other event type is rejected.
            default: {
                CardSqliteDataSource.CardSourceEvent event = (CardSqliteDataSource.CardSourceEvent) obj;
                if (event instanceof CardSqliteDataSource.CardSourceEvent.CardSourceUpdate) {
                    Card.CardKind kind = ((CardSqliteDataSource.CardSourceEvent.CardSourceUpdate) event).kind;
                    switch (kind) {
                        case Eight:
                        case Friend:
                            return true;
                        default:
                            return false;
                    }
                }
                return false;
            }
        }
    }

    public PromotionFunctions(int mode) {
        this.mode = mode;
    }
}
