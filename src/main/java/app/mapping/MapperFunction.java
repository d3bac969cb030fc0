/*
 * Packs nine small RxJava mapping steps into one Function class and picks the step by the kind
 * code fixed at construction. Each public constant is one preset kind. apply switches on that
 * code, and most kinds ignore their input apart from a cast and return a fixed marker value.
 */
package app.mapping;

import company.page.CompanyPageItem;
import company.page.CompanyStatus;
import io.reactivex.rxjava3.functions.Function;
import app.items.ItemList;
import kotlin.Unit;
import net.dorviria.datasource.sqlite.CardEvent;
import app.search2.SearchQuery;

import java.util.List;

public final class MapperFunction implements Function {
    public static final MapperFunction arrayListToBuilder = new MapperFunction(5);
    public static final MapperFunction listToBuilder = new MapperFunction(0);
    public static final MapperFunction listToBuilderAlt = new MapperFunction(1);
    public static final MapperFunction listToDefault = new MapperFunction(4);
    public static final MapperFunction listToDetails = new MapperFunction(6);
    public static final MapperFunction longToTrue = new MapperFunction(7);
    public static final MapperFunction pairToRequest = new MapperFunction(2);
    public static final MapperFunction toDetailsSource = new MapperFunction(3);
    public static final MapperFunction wrapperToPayload = new MapperFunction(8);
    /**
     * Selects the branch in apply. The constants use codes 0 to 8, and any other code falls to the
     * default branch.
     */
    public final int kind;

    public MapperFunction(int i) {
        this.kind = i;
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kinds 0, 1 and 4 cast the input to List, so a non-List input throws
            // ClassCastException; otherwise they report that nothing changed.
            case 0:
            case 1:
            case 4:
                List list = (List) obj;
                return ItemList.Change.Unchanged.INSTANCE;
            case 2:
                CompanyStatus companyStatus = (CompanyStatus) obj;
                // A joined company gets a header carrying follow state and follower count; any
                // other company gets a header with follow state only.
                if (companyStatus.isJoined()) {
                    return new CompanyPageItem.TimelineHeaderMyCompany(companyStatus.isFollowed(), companyStatus.getFollowersCount());
                }
                return new CompanyPageItem.TimelineHeaderOtherCompany(companyStatus.isFollowed());
            case 3:
                CardEvent cardEvent = (CardEvent) obj;
                return Unit.INSTANCE;
            case 5:
                return ItemList.Change.Unchanged.INSTANCE;
            case 6:
                List list2 = (List) obj;
                return Unit.INSTANCE;
            // The Long is only cast, never read, so any Long maps to true.
            case 7:
                Long l = (Long) obj;
                return Boolean.TRUE;
            // Kind 8, and any code not listed above, casts the input to SearchQuery and returns
            // its value.
            default:
                return ((SearchQuery) obj).getValue();
        }
    }
}
