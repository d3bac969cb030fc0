/*
 * Holds seven untyped suppliers and an int selector, and on each get() builds one of two objects.
 * Selector 0 reads the suppliers as company post dependencies and builds a CompanyPostItemBinder.
 * Any other value reads the same suppliers as data sources and builds a
 * CollaboratablePeopleRecommendationStoreFactory. create() is typed for the binder case and always
 * passes 0, so the factory case needs the public constructor.
 */
package post.item.binding;

import android.content.Context;
import app.contacts.ContactSortOrderStore;
import app.contacts2.CollaboratablePeopleRecommendationStore;
import app.contacts2.CollaboratablePeopleRecommendationStoreFactory;
import app.contacts2.ImageLoader2;
import app.post.item.PostItemListener;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemCompanyHeaderBinder;
import app.post.item2.PostMessageBinder;
import app.post.item2.SubContentImageBinder;
import app.sqlite.PersonCardQuery;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import postactions.CardPostItemActions;
import supply.Supplier;

public final class SwitchingSqliteProvider implements Supplier {
    /**
     * 0 builds the company post binder; every other value builds the recommendation store factory.
     */
    public final int caseSelector;
    /**
     * Untyped because each field is cast per case. For example, firstDependency must yield a
     * SubContentImageBinder for case 0 but a PersonCardQuery otherwise, or get() throws
     * ClassCastException.
     */
    public final Supplier contextProvider;
    public final Supplier sqliteProvider;
    public final Supplier firstDependency;
    public final Supplier secondDependency;
    public final Supplier thirdDependency;
    public final Supplier fourthDependency;
    public final Supplier fifthDependency;

    /**
     * The selector is the last argument and is accepted unchecked; all non-zero values choose the
     * same branch.
     */
    public SwitchingSqliteProvider(Supplier contextProvider, Supplier sqliteProvider, Supplier first, Supplier second, Supplier third, Supplier fourth, Supplier fifth, int caseSelector) {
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
                // Suppliers are queried left to right, the company header first and the listener
                // last, and each call builds a separate binder.
                return new CompanyPostItemBinder((PostItemCompanyHeaderBinder) contextProvider.get(), (PostMessageBinder) sqliteProvider.get(), (SubContentImageBinder) firstDependency.get(), (PostItemBinder) secondDependency.get(), (PostCommentBinder) thirdDependency.get(), (CardPostItemActions) fourthDependency.get(), (PostItemListener) fifthDependency.get());
            default:
                // Default branch: contextProvider must yield a Context, sqliteProvider a PersonDao
                // and secondDependency a CardSqliteDataSource.
                return new CollaboratablePeopleRecommendationStoreFactory((Context) contextProvider.get(), (PersonDao) sqliteProvider.get(), (PersonCardQuery) firstDependency.get(), (CardSqliteDataSource) secondDependency.get(), (ImageLoader2) thirdDependency.get(), (ContactSortOrderStore) fourthDependency.get(), (CollaboratablePeopleRecommendationStore) fifthDependency.get());
        }
    }

    /**
     * Parameter names follow the fields while the types match case 0, which is why the selector
     * passed is 0.
     */
    public static SwitchingSqliteProvider create(Supplier<PostItemCompanyHeaderBinder> contextProvider, Supplier<PostMessageBinder> sqliteProvider, Supplier<SubContentImageBinder> first, Supplier<PostItemBinder> second, Supplier<PostCommentBinder> third, Supplier<CardPostItemActions> fourth, Supplier<PostItemListener> fifth) {
        return new SwitchingSqliteProvider(contextProvider, sqliteProvider, first, second, third, fourth, fifth, 0);
    }
}
