/*
 * Builds one object per get(), chosen by caseIndex: for cases 0-4 it builds three post binder
 * groups, a label binder or a person importer, and for any other index it builds a running Volley
 * RequestQueue. Cases 0-4 call the four suppliers left to right and pass the cast results to a
 * constructor. The default branch reads moduleProvider as a ComponentModule and null-checks what
 * it fetched. It then places an ApiUrlRewriter and an ApiHurlStack under a BasicNetwork and starts
 * a queue over the disk cache. The two constructors differ in what they store in the module slot.
 */
package di.providers;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import app.contact.card.PersonImporter;
import app.core.modules.ComponentModule;
import app.environment.EnvironmentConfig;
import app.navigation3.NavigationIntents;
import app.net.ApiHurlStack;
import app.net.ApiUrlRewriter;
import app.net.ApiHeaders;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemPersonHeaderBinder;
import app.provider2.CardBinder;
import app.provider2.PostImageBinder;
import app.provider2.PostItemImageBinder;
import app.provider2.PostItemMessageBinder;
import scan.ScanMode;
import scan.StringStore;
import app.sqlite.ZalmeVoDao;
import app.sqlite.MemoStore;
import app.sqlite.PersonLabelStore;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import net.dorviria.datasource.sqlite.PersonDao;
import fenbera.ui.FenbeRaLabelBinder;
import supply.Supplier;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CacheNetworkFactory implements Supplier {
    // Selects which dependency get() builds.
    public final int caseIndex;

    /**
     * Supplies the first argument, and the type it must yield depends on caseIndex:
     * PostItemPersonHeaderBinder for cases 0-2, AppCompatActivity for 3, MemoStore for 4 and
     * DiskBasedCache for the default.
     */
    public final Supplier cacheProvider;
    public final Supplier environmentProvider;
    public final Supplier settingsProvider;
    // A Supplier for cases 0-4, the module itself for case 5.
    public final Object moduleProvider;

    /**
     * Takes moduleProvider as a Supplier, which suits cases 0-4 because they cast it to Supplier;
     * the default branch casts the same field to ComponentModule, which is what the four-argument
     * constructor stores there.
     */
    public CacheNetworkFactory(final Supplier cacheProvider, final Supplier environmentProvider,
                        final Supplier settingsProvider, final Supplier moduleProvider,
                        final int caseIndex) {
        this.caseIndex = caseIndex;
        this.cacheProvider = cacheProvider;
        this.environmentProvider = environmentProvider;
        this.settingsProvider = settingsProvider;
        this.moduleProvider = moduleProvider;
    }

    @Override
    public final Object get() {
        // Any index outside 0-4, including negatives, falls to the default branch; a supplier
        // yielding the wrong type fails with ClassCastException here in get(), not at
        // construction.
        switch (caseIndex) {
            case 0:
                return new CardUpdateBinders(((PostItemPersonHeaderBinder) cacheProvider.get()),
                        ((PostItemBinder) environmentProvider.get()), ((PostItemMessageBinder) settingsProvider.get()),
                        ((PostImageBinder) ((Supplier<?>) moduleProvider).get()));
            case 1:
                return new DisplayCardPostBinder(((PostItemPersonHeaderBinder) cacheProvider.get()),
                        ((PostItemBinder) environmentProvider.get()), ((PostItemMessageBinder) settingsProvider.get()),
                        ((PostItemImageBinder) ((Supplier<?>) moduleProvider).get()));
            case 2:
                return new PostDetailPastCardsChangedBinder(((PostItemPersonHeaderBinder) cacheProvider.get()),
                        ((PostItemBinder) environmentProvider.get()),
                        ((PostItemMessageBinder) settingsProvider.get()),
                        ((CardBinder) ((Supplier<?>) moduleProvider).get()));
            case 3:
                return new FenbeRaLabelBinder(((AppCompatActivity) cacheProvider.get()),
                        ((ScanMode) environmentProvider.get()), ((NavigationIntents) settingsProvider.get()),
                        ((StringStore) ((Supplier<?>) moduleProvider).get()));
            case 4:
                return new PersonImporter(((MemoStore) cacheProvider.get()), ((ZalmeVoDao) environmentProvider.get()),
                        ((PersonLabelStore) settingsProvider.get()), ((PersonDao) ((Supplier<?>) moduleProvider).get()));
            default: {
                // These casts run before the null checks below; casting null succeeds in Java, so
                // a null value gets through the cast and makes the matching check throw.
                final ComponentModule module = (ComponentModule) moduleProvider;
                final DiskBasedCache cache = (DiskBasedCache) cacheProvider.get();
                final EnvironmentConfig environmentConfiguration = (EnvironmentConfig) environmentProvider.get();
                final ApiHeaders httpSettings = (ApiHeaders) settingsProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(cache, "diskBasedCache");
                Intrinsics.checkNotNullParameter(environmentConfiguration, "environmentConfiguration");
                Intrinsics.checkNotNullParameter(httpSettings, "eightHttpSettings");
                final BasicNetwork basicNetwork = new BasicNetwork(new ApiHurlStack(
                        new ApiUrlRewriter(environmentConfiguration), environmentConfiguration, httpSettings));
                // Two worker threads for the request queue.
                final RequestQueue accountProvider = new RequestQueue(cache, basicNetwork, 2);
                // start() launches Volley's cache and network dispatcher threads, so requests
                // added to the returned queue are processed at once; each get() builds and starts
                // another queue, so a caller who wants one shared queue must keep the first
                // result.
                accountProvider.start();
                return accountProvider;
            }
        }
    }

    /**
     * Fixes caseIndex at 5, so get() always takes the queue-building branch, and stores the module
     * itself rather than a Supplier in moduleProvider.
     */
    public CacheNetworkFactory(final ComponentModule module, final Supplier cacheProvider,
                        final Supplier environmentProvider, final Supplier settingsProvider) {
        this.caseIndex = 5;
        this.moduleProvider = module;
        this.cacheProvider = cacheProvider;
        this.environmentProvider = environmentProvider;
        this.settingsProvider = settingsProvider;
    }
}
