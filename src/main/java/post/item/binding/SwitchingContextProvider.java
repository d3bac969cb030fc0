/*
 * Holds eight untyped suppliers and an int selector, and on each get() builds one of two unrelated
 * objects from them. With selector 0, the suppliers are read as post item binder dependencies and
 * a CareerSummaryPostItemBinder is built. With any other value, the same suppliers are read as
 * data sources for a CompanyListFactory. The field names follow the factory case, not the binder
 * case. create() is typed for the binder case and always passes 0.
 */
package post.item.binding;

import android.content.Context;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostDeliveredReasonBinder;
import app.post.item2.PostItemPersonHeaderBinder;
import app.post.item2.PostMessageBinder;
import app.post.item2.PostItemListActionHolder;
import app.post.item2.PostItemBinder;
import app.post.item.PostItemListener;
import app.company.vp.CompanyListView;
import app.companyaccount.CreateCompanyAccountFlagState;
import app.dispatch4.EmployeeCountSource;
import app.model5.RealmProvider;
import company.list.CompanyListFactory;
import company.sort.CompanySortValue;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class SwitchingContextProvider implements Supplier {
    /**
     * 0 selects the career summary binder; every other value falls through to the default branch.
     */
    public final int caseSelector;
    /**
     * Raw suppliers: each one is cast to the type the selected case needs, so its values must
     * match that case or get() throws ClassCastException.
     */
    public final Supplier contextProvider;
    public final Supplier sqliteProvider;
    public final Supplier sqliteStoreProvider;
    public final Supplier firstDependency;
    public final Supplier secondDependency;
    public final Supplier thirdDependency;
    public final Supplier fourthDependency;
    public final Supplier fifthDependency;

    @Override
    public Object get() {
        switch (caseSelector) {
            case 0:
                // The suppliers are used in field order, but their types change with the case. For
                // example, contextProvider must yield a PostDeliveredReasonBinder here but a
                // Context in the default branch.
                return new CareerSummaryPostItemBinder((PostDeliveredReasonBinder) contextProvider.get(), (PostItemPersonHeaderBinder) sqliteProvider.get(), (PostMessageBinder) sqliteStoreProvider.get(), (PostItemBinder) firstDependency.get(), (PostCommentBinder) secondDependency.get(), (PostItemListActionHolder) thirdDependency.get(), (CardPostItemActions) fourthDependency.get(), (PostItemListener) fifthDependency.get());
            default:
                // Reached for every selector other than 0. create() never produces this case, so
                // building a CompanyListFactory needs the public constructor with a non-zero
                // selector.
                return new CompanyListFactory((Context) contextProvider.get(), (PersonDao) sqliteProvider.get(), (CardSqliteDataSource) sqliteStoreProvider.get(), (RealmProvider) firstDependency.get(), (EmployeeCountSource) secondDependency.get(), (CreateCompanyAccountFlagState) thirdDependency.get(), (CompanySortValue) fourthDependency.get(), (CompanyListView) fifthDependency.get());
        }
    }

    /**
     * The selector is the last parameter and is stored unchecked, so any int is accepted.
     */
    public SwitchingContextProvider(Supplier contextProvider, Supplier sqliteProvider, Supplier sqliteStoreProvider, Supplier first, Supplier second, Supplier third, Supplier fourth, Supplier fifth, int caseSelector) {
        this.caseSelector = caseSelector;
        this.contextProvider = contextProvider;
        this.sqliteProvider = sqliteProvider;
        this.sqliteStoreProvider = sqliteStoreProvider;
        this.firstDependency = first;
        this.secondDependency = second;
        this.thirdDependency = third;
        this.fourthDependency = fourth;
        this.fifthDependency = fifth;
    }

    /**
     * Parameter names follow the fields, but the types are those of case 0, which is why the
     * selector is fixed at 0.
     */
    public static SwitchingContextProvider create(Supplier<PostDeliveredReasonBinder> contextProvider, Supplier<PostItemPersonHeaderBinder> sqliteProvider, Supplier<PostMessageBinder> sqliteStoreProvider, Supplier<PostItemBinder> first, Supplier<PostCommentBinder> second, Supplier<PostItemListActionHolder> third, Supplier<CardPostItemActions> fourth, Supplier<PostItemListener> fifth) {
        return new SwitchingContextProvider(contextProvider, sqliteProvider, sqliteStoreProvider, first, second, third, fourth, fifth, 0);
    }
}
