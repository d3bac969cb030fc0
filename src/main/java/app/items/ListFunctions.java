/*
 * Groups several small RxJava callbacks in one class, and each public constant is an instance with
 * its own mode. The two-argument apply either pairs the boundary elements of two lists or discards
 * its inputs and yields Unit. The three-argument apply merges three optional lists into one
 * optional tab content, whatever the mode. The test method filters web-view events, selected
 * positions or use-case events, and hands the last two to static checks.
 */
package app.items;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import core.option.OptionExtensionsKt;

import app.dispatch5.UseCase;

import app.requirement.OnAirTabContent;

import app.webview.WebViewEventSource;

import core.option.None;
import core.option.Option;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment;
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity;

import kotlin.Unit;

public final class ListFunctions implements BiFunction, Function3, Predicate {
    public static final ListFunctions PAIR_BOUNDARIES = new ListFunctions(0);
    public static final ListFunctions MERGE_TAB_CONTENT = new ListFunctions(1);
    public static final ListFunctions IGNORE_UNITS = new ListFunctions(2);
    public static final ListFunctions IS_CLOSED_EVENT = new ListFunctions(3);
    public static final ListFunctions IGNORE_UNIT_PAIR = new ListFunctions(4);
    public static final ListFunctions IS_SELECTED_POSITION = new ListFunctions(5);
    public static final ListFunctions IS_PUBLICITY_RESULT = new ListFunctions(6);
    /**
     * Chooses the branch taken by apply(obj, obj2) and test; the three-argument apply never reads
     * it.
     */
    public final int mode;

    /**
     * Mode 0 expects two lists of Option and returns the last element of the first next to the
     * first element of the second, e.g. [a, b] and [c, d] give [b, c]; an empty list makes
     * last/first throw NoSuchElementException. Every other mode returns Unit and ignores both
     * inputs.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                List prev = (List) obj;
                List next = (List) obj2;
                // last element of the previous list and first element of the next one
                return CollectionsKt.listOf(new Option[]{(Option) CollectionsKt.last(prev), (Option) CollectionsKt.first(next)});
            }
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        Option first = (Option) obj;
        Option second = (Option) obj2;
        Option third = (Option) obj3;
        // The non-short-circuit & evaluates all three checks; None comes back only when every
        // source is None, so a single Some is enough to build content.
        boolean allNone = first instanceof None & second instanceof None & third instanceof None;
        if (allNone) {
            return None.INSTANCE;
        }
        // sources that have no value yet contribute an empty list
        List secondList = (List) second.getOrNull();
        List firstList = (List) first.getOrNull();
        List thirdList = (List) third.getOrNull();
        // The second source's list goes into the first constructor slot and the first source's
        // list into the second, so e.g. (None, Some([x]), None) yields content with [x] first and
        // two empty lists.
        return OptionExtensionsKt.toOption(new OnAirTabContent(
                secondList == null ? EmptyList.INSTANCE : secondList,
                firstList == null ? EmptyList.INSTANCE : firstList,
                thirdList == null ? EmptyList.INSTANCE : thirdList));
    }

    /**
     * Only modes 3 and 5 have their own branch; every other mode falls through to the use-case
     * check, which casts its input and throws ClassCastException for any other type.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 3:
                return ((WebViewEventSource.WebViewEvent) obj) instanceof WebViewEventSource.WebViewEvent.Closed;
            case 5:
                return CsvDownloadCreateFragment.isSelectedPosition((Integer) obj);
            default:
                return FeedItemPostPublicitySettingActivity.shouldHandleResult((UseCase.UseCaseEvent) obj);
        }
    }

    public ListFunctions(int mode) {
        this.mode = mode;
    }
}
