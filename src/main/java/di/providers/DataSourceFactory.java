/*
 * Builds a new object on each get(): a post-detail item binder for caseIndex 0, or a
 * PersonTagStoreFactory for any other index. It calls all five suppliers in field order and casts
 * each result to the constructor's parameter type.
 */
package di.providers;

import android.content.Context;

import app.person.tags.PersonTagStoreFactory;
import app.person2.PersonIdMatcher;
import app.post.item2.CompanyTagsBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemBinder2;
import app.post.item2.PostItemPersonHeaderBinder;
import app.provider2.PostItemMessageBinder;
import card.view.CardRepository;
import app.sqlite.PersonLabelStore;
import net.dorviria.datasource.sqlite.PersonDao;
import supply.Supplier;

public final class DataSourceFactory implements Supplier {
    // Selects which dependency get() builds.
    public final int caseIndex;

    /**
     * The type each field must yield changes with caseIndex; contextProvider, for example, yields
     * a PostItemPersonHeaderBinder for case 0 and a Context otherwise.
     */
    public final Supplier contextProvider;
    public final Supplier sqlProvider;
    public final Supplier userProvider;
    public final Supplier eventProvider;
    public final Supplier settingProvider;

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                // userProvider must yield a PostItemBinder2, the type ScreenAdapterFactory builds
                // for its case 6.
                return new PostDetailUserSharedLinkRequirementItemBinder(((PostItemPersonHeaderBinder) contextProvider.get()),
                        ((PostItemMessageBinder) sqlProvider.get()), ((PostItemBinder2) userProvider.get()),
                        ((CompanyTagsBinder) eventProvider.get()), ((PostItemBinder) settingProvider.get()));
            default:
                // settingProvider must yield a PersonIdMatcher, the type ServiceProviderFactory
                // builds for its case 4; a wrong type fails with ClassCastException only when
                // get() runs.
                return new PersonTagStoreFactory(((Context) contextProvider.get()), ((PersonDao) sqlProvider.get()),
                        ((CardRepository) userProvider.get()), ((PersonLabelStore) eventProvider.get()),
                        ((PersonIdMatcher) settingProvider.get()));
        }
    }

    public DataSourceFactory(final Supplier contextProvider, final Supplier sqlProvider,
                             final Supplier userProvider, final Supplier eventProvider,
                             final Supplier settingProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contextProvider = contextProvider;
        this.sqlProvider = sqlProvider;
        this.userProvider = userProvider;
        this.eventProvider = eventProvider;
        this.settingProvider = settingProvider;
    }
}
