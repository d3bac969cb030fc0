/*
 * Holds seven untyped suppliers and an int selector, and on each get() builds one of two objects
 * from them. Selector 0 reads the suppliers as company post dependencies and builds a
 * SharedLinkPostItemBinder. Any other value reads the same seven suppliers as data sources and
 * builds a PersonListFactory. create() is typed for the binder case and always passes 0.
 */
package post.item.binding;

import android.content.Context;
import app.list.PersonListFactory;
import app.model5.RealmProvider;
import app.post.item.PostItemListener;
import app.post.item2.CompanyTagsBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemBinder2;
import app.post.item2.PostItemCompanyHeaderBinder;
import app.post.item2.PostMessageBinder;
import app.sqlite.FullTextSearch;
import app.sqlite.RecentAccessStore;
import app.userstatus.UserStatusRepository;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class SwitchingPersonListProvider implements Supplier {
    /**
     * 0 selects the shared link binder; any other value selects the person list factory.
     */
    public final int caseSelector;
    /**
     * Untyped so one field can serve both cases. For example, contextProvider yields a
     * PostItemCompanyHeaderBinder for case 0 but a Context otherwise, and a mismatch throws
     * ClassCastException in get().
     */
    public final Supplier contextProvider;
    public final Supplier sqliteProvider;
    public final Supplier firstDependency;
    public final Supplier secondDependency;
    public final Supplier thirdDependency;
    public final Supplier fourthDependency;
    public final Supplier fifthDependency;

    /**
     * The selector comes last and is not range-checked; every non-zero value behaves the same.
     */
    public SwitchingPersonListProvider(Supplier contextProvider, Supplier sqliteProvider, Supplier first, Supplier second, Supplier third, Supplier fourth, Supplier fifth, int caseSelector) {
        this.caseSelector = caseSelector;
        this.contextProvider = contextProvider;
        this.sqliteProvider = sqliteProvider;
        this.firstDependency = first;
        this.secondDependency = second;
        this.thirdDependency = third;
        this.fourthDependency = fourth;
        this.fifthDependency = fifth;
    }

    @Override
    public Object get() {
        switch (caseSelector) {
            case 0:
                // Same seven dependency types, in the same order, as CompanyPostItemBinder2; the
                // suppliers are queried left to right.
                return new SharedLinkPostItemBinder((PostItemCompanyHeaderBinder) contextProvider.get(), (PostMessageBinder) sqliteProvider.get(), (PostItemBinder2) firstDependency.get(), (CompanyTagsBinder) secondDependency.get(), (PostItemBinder) thirdDependency.get(), (CardPostItemActions) fourthDependency.get(), (PostItemListener) fifthDependency.get());
            default:
                // Default branch, reachable only through the constructor with a non-zero selector.
                // Here sqliteProvider must yield a PersonDao and firstDependency a
                // CardSqliteDataSource.
                return new PersonListFactory((Context) contextProvider.get(), (PersonDao) sqliteProvider.get(), (CardSqliteDataSource) firstDependency.get(), (RecentAccessStore) secondDependency.get(), (RealmProvider) thirdDependency.get(), (UserStatusRepository) fourthDependency.get(), (FullTextSearch) fifthDependency.get());
        }
    }

    /**
     * Names follow the fields, but the types match case 0 only, so the selector is fixed at 0.
     */
    public static SwitchingPersonListProvider create(Supplier<PostItemCompanyHeaderBinder> contextProvider, Supplier<PostMessageBinder> sqliteProvider, Supplier<PostItemBinder2> first, Supplier<CompanyTagsBinder> second, Supplier<PostItemBinder> third, Supplier<CardPostItemActions> fourth, Supplier<PostItemListener> fifth) {
        return new SwitchingPersonListProvider(contextProvider, sqliteProvider, first, second, third, fourth, fifth, 0);
    }
}
