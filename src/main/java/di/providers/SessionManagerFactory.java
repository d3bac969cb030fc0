/*
 * Calls all five suppliers in field order on each get() and passes the cast results to a new
 * object; caseIndex sets which type each supplier must yield.
 */
package di.providers;

import app.friendcard.FenbeRaModelFactoryImpl;
import app.friendcard.FenbeRaStatusFactory;
import app.mention.PostCommentActions;
import app.model5.RealmProvider;
import app.post.item2.CommentItemBinder;
import app.post.item2.PostItemPersonHeaderBinder;
import app.preferences.AppPreferences;
import premium.PremiumStatusStoreFactory;
import app.provider2.PostItemMessageBinder;
import app.session.SessionDependencies;
import app.session.SessionStore;
import app.sqlite.PhotoDataStore;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.session.SessionManager;
import net.dorviria.net.account.EightNewAccountManager;
import post.item.binding.EventSharePostBinder;
import supply.Supplier;

/**
 * Three-way factory: caseIndex 0 builds a post binder, 1 a SessionManager, and any other value a
 * FenbeRaModelFactoryImpl.
 */
public final class SessionManagerFactory implements Supplier {
    // Selects which dependency get() builds.
    public final int caseIndex;

    /**
     * For cases 0, 1 and the default, accountProvider yields a PostItemPersonHeaderBinder, a
     * SessionStore or a PhotoDataStore, and sqlProvider a PostItemMessageBinder, an
     * EightNewAccountManager or a PersonDao; the other three fields vary in the same way.
     */
    public final Supplier accountProvider;
    public final Supplier sqlProvider;
    public final Supplier dbProvider;
    public final Supplier prefsProvider;
    public final Supplier reporterProvider;

    @Override
    public final Object get() {
        // Only 0 and 1 are matched; negatives and every value from 2 up reach the default branch.
        switch (caseIndex) {
            case 0:
                return new EventSharePostItemBinder(
                        ((PostItemPersonHeaderBinder) accountProvider.get()),
                        ((PostItemMessageBinder) sqlProvider.get()),
                        ((CommentItemBinder) dbProvider.get()),
                        ((EventSharePostBinder) prefsProvider.get()),
                        ((PostCommentActions) reporterProvider.get()));
            case 1:
                // reporterProvider must yield SessionDependencies, which ServiceFactory builds for
                // its case 1.
                return new SessionManager(((SessionStore) accountProvider.get()),
                        ((EightNewAccountManager) sqlProvider.get()), ((PersonDao) dbProvider.get()),
                        ((AppPreferences) prefsProvider.get()),
                        ((SessionDependencies) reporterProvider.get()));
            default:
                // prefsProvider must yield a FenbeRaStatusFactory, which ServiceFactory builds for
                // its case 4.
                return new FenbeRaModelFactoryImpl(((PhotoDataStore) accountProvider.get()),
                        ((PersonDao) sqlProvider.get()), ((RealmProvider) dbProvider.get()),
                        ((FenbeRaStatusFactory) prefsProvider.get()),
                        ((PremiumStatusStoreFactory) reporterProvider.get()));
        }
    }

    /**
     * Stores the suppliers without calling them, so a supplier of the wrong type is caught only by
     * a ClassCastException in get().
     */
    public SessionManagerFactory(final Supplier accountProvider, final Supplier sqlProvider,
                                final Supplier dbProvider, final Supplier prefsProvider,
                                final Supplier reporterProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.accountProvider = accountProvider;
        this.sqlProvider = sqlProvider;
        this.dbProvider = dbProvider;
        this.prefsProvider = prefsProvider;
        this.reporterProvider = reporterProvider;
    }
}
