/*
 * Wraps a single delegate supplier and, on each get(), builds a new object of one of seven kinds
 * around the delegate's value, chosen by id. Ids 0 to 5 give a post item list binder,
 * DatabaseHolder, FullTextSearch, EnvHolder, PreferencesWrapper and PersonCount, and any other id
 * gives a LabelListFactory. Ids 1 and 2 both read a DatabaseProvider.
 */
package app.provider2;

import app.database.DatabaseProvider;
import app.environment.EnvironmentConfig;
import app.friendcard.PersonCount;
import app.label.repo.LabelListFactory;
import postactions.CardPostItemActions;
import app.preferences.AppPreferences;
import app.settings.PreferencesWrapper;
import app.sqlite.DatabaseHolder;
import app.sqlite.FullTextSearch;
import app.sqlite.LabelDao;
import deeplink.EnvHolder;
import net.dorviria.datasource.sqlite.PersonDao;
import supply.Supplier;

public final class SwitchingProvider implements Supplier {
    // Selects which object get() builds from the delegate's value.
    public final int id;
    public final Supplier delegate;

    @Override // supply.Supplier
    public final Object get() {
        // The delegate must supply the type that the chosen branch casts to, for example id 3
        // needs an EnvironmentConfig, and a mismatch throws ClassCastException.
        switch (this.id) {
            case 0:
                CardPostItemActions postItemActions = (CardPostItemActions) this.delegate.get();
                return new PostItemListBinder(postItemActions);
            case 1:
                DatabaseProvider databaseProvider = (DatabaseProvider) this.delegate.get();
                return new DatabaseHolder(databaseProvider);
            case 2:
                DatabaseProvider databaseProvider2 = (DatabaseProvider) this.delegate.get();
                return new FullTextSearch(databaseProvider2);
            case 3:
                EnvironmentConfig environmentConfig = (EnvironmentConfig) this.delegate.get();
                return new EnvHolder(environmentConfig);
            case 4:
                AppPreferences appPreferences = (AppPreferences) this.delegate.get();
                return new PreferencesWrapper(appPreferences);
            case 5:
                PersonDao personDao = (PersonDao) this.delegate.get();
                return new PersonCount(personDao);
            default:
                LabelDao labelDao = (LabelDao) this.delegate.get();
                return new LabelListFactory(labelDao);
        }
    }

    public SwitchingProvider(Supplier supplier, int id) {
        this.id = id;
        this.delegate = supplier;
    }

    /**
     * Fixes id to 3, so the delegate has to supply an EnvironmentConfig and each get() returns a
     * new EnvHolder.
     */
    public static SwitchingProvider of(Supplier supplier) {
        return new SwitchingProvider(supplier, 3);
    }
}
