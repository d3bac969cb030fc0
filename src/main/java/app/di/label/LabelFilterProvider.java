/*
 * Supplier whose get() builds one of two objects, chosen by the $id fixed at construction. Id 0
 * reads a CountedEditorFactory, a LabelSelectionState and a TextState from the three suppliers and
 * asks the factory for a CountedHolder. Every other id reads an AdFeedStore and a PersonDao, asks
 * a PremiumStatusStoreFactory for a USER_STATUS store, and wraps the three in a new
 * CompanyListSource. The module object and the suppliers must hold the types that the chosen
 * branch casts them to.
 */
package app.di.label;

import java.util.Objects;

import app.ad2.AdFeedStore;
import app.core.util.NullChecks;
import kotlin.jvm.internal.Intrinsics;
import app.label.select.CountedEditorFactory;
import app.label.select.CountedHolder;
import app.label.select.LabelSelectionState;
import app.label.select.TextState;
import company.sync.CompanyListSource;
import labels.ActivityModule;
import net.dorviria.datasource.sqlite.PersonDao;
import status.PersonDaoKind;
import status.PremiumStatusStoreFactory;
import supply.Supplier;

public final class LabelFilterProvider implements Supplier {
    /**
     * Only 0 selects the counted-editor branch; any other value, including negative ones, takes
     * the CompanyListSource branch.
     */
    public final int $id;
    /**
     * Cast to ActivityModule for id 0 and to NullChecks otherwise; a mismatch raises
     * ClassCastException on the first get().
     */
    public final Object module;
    /**
     * For id 0 the three suppliers instead yield the factory, the label state and the text state,
     * in that order.
     */
    public final Supplier repositoryProvider;
    public final Supplier daoProvider;
    public final Supplier factoryProvider;

    /**
     * The id comes last in the argument list but is stored first; the suppliers keep their
     * positional order.
     */
    public LabelFilterProvider(Object m, Supplier adFeedStoreProvider, Supplier personDatabaseProvider, Supplier premiumStatusStoreFactoryProvider, int i) {
        this.$id = i;
        this.module = m;
        this.repositoryProvider = adFeedStoreProvider;
        this.daoProvider = personDatabaseProvider;
        this.factoryProvider = premiumStatusStoreFactoryProvider;
    }

    @Override
    public final Object get() {
        switch (this.$id) {
            case 0:
                ActivityModule activityModule = (ActivityModule) this.module;
                CountedEditorFactory factory = (CountedEditorFactory) this.repositoryProvider.get();
                LabelSelectionState labelStorage = (LabelSelectionState) this.daoProvider.get();
                TextState filterTextStorage = (TextState) this.factoryProvider.get();
                // Its only effect is a NullPointerException when the module is null, raised before
                // anything is built.
                activityModule.getClass();
                // Each check throws under the quoted name if a supplier returned null.
                Intrinsics.checkNotNullParameter(factory, "factory");
                Intrinsics.checkNotNullParameter(labelStorage, "labelStorage");
                Intrinsics.checkNotNullParameter(filterTextStorage, "filterTextStorage");
                CountedHolder createCountedEditor = factory.createCountedEditor(labelStorage, filterTextStorage);
                // A null result from the factory fails here with this message instead of reaching
                // the caller.
                Objects.requireNonNull(createCountedEditor, "Cannot return null from a non-@Nullable @Provides method");
                return createCountedEditor;
            default:
                NullChecks nullChecks = (NullChecks) this.module;
                AdFeedStore repository = (AdFeedStore) this.repositoryProvider.get();
                PersonDao personDao = (PersonDao) this.daoProvider.get();
                PremiumStatusStoreFactory factory2 = (PremiumStatusStoreFactory) this.factoryProvider.get();
                nullChecks.getClass();
                Intrinsics.checkNotNullParameter(repository, "repository");
                Intrinsics.checkNotNullParameter(personDao, "personDao");
                Intrinsics.checkNotNullParameter(factory2, "factory");
                // Each call builds a new CompanyListSource and asks the factory for a new
                // USER_STATUS store.
                return new CompanyListSource(repository, personDao, factory2.create(PersonDaoKind.USER_STATUS));
        }
    }
}
