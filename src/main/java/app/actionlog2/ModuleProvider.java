/*
 * Resolves a binding chosen by kind, with cases 0 to 14 and a default branch. Each branch takes a
 * dependency from provider, null-checks target and that dependency, and returns one of three
 * things: the dependency itself, an object derived from it, or a new wrapper around it. Most
 * branches first cast target to the module type that branch expects. Kinds 5 and 9 go through
 * resolve(), whose result is typed as KeyedStoreProvider, and kinds 0 and 14 go through the static
 * bindImpl and bindRepository helpers. If target or the provider result has the wrong type for the
 * kind, the ClassCastException appears only when get() runs, not at construction.
 */
package app.actionlog2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.career.MeInfoCardList;
import company.timeline.CompanyTimelineStore;
import scope.ActivityScopeModule;
import header.HeaderClickListener;
import injection.ActivityModule;
import app.friendcard.MemoDraftStore2;
import app.label.repo.EmptySelectionStateProvider;
import app.mention2.RecyclerCandidatesView;
import person.label.CompanyLabelFactory;
import app.person6.PersonRealmFactory;
import premium.PremiumStatusStoreFactory;
import app.profile.card.IntSource;
import app.profile.card.IntSourceProvider;
import app.profile.card.StringSource;
import datasource.DataSourceFactory;
import chat.members.RoomVisitorsFactory;
import com.android.volley.toolbox.DiskBasedCache;
import java.io.File;
import java.util.Objects;
import net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment;
import net.dorviria.domain.card.CardId;
import kotlin.jvm.internal.Intrinsics;
import store.KeyedStoreProvider;
import supply.Supplier;

public final class ModuleProvider implements Supplier {

    /**
     * Module instance for the chosen kind; most branches only null-check it, while kind 2 also
     * reads its fragment to obtain the card id.
     */
    public final Object target;
    /**
     * Supplies the dependency each branch works on; every branch calls it exactly once, so each
     * get() asks it again rather than reusing an earlier result.
     */
    public final Supplier provider;
    // Selects which binding get() provides.
    public final int kind;

    /**
     * Stores the three values without checking them; kind must match the target and provider types
     * that the corresponding branch casts to.
     */
    public ModuleProvider(final Object target, final Supplier provider, int kind) {
        this.kind = kind;
        this.target = target;
        this.provider = provider;
    }

    /**
     * Null-checks both arguments and returns impl unchanged, typed as app.actionlog.ActionLogger;
     * kind 0 of get() calls it and then returns its own reference to the same object.
     */
    public static app.actionlog.ActionLogger bindImpl(Intrinsics module, ActionLogger impl) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }

    /**
     * Same pattern as bindImpl, used by kind 14: fails on a null module or impl and hands impl
     * back typed as PremiumStatusStoreFactory.
     */
    public static PremiumStatusStoreFactory bindRepository(HeaderClickListener module, DataSourceFactory impl) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }

    /**
     * Shared by kinds 5 and 9 of get(): kind 5 yields a CompanyLabelFactory from an Intrinsics
     * module, and any other kind, including 9, falls to the default and yields a
     * PersonRealmFactory from an ActivityScopeModule, both returned as KeyedStoreProvider.
     */
    public final KeyedStoreProvider resolve() {
        switch (kind) {
            case 5:
                {
                    Intrinsics module = (Intrinsics) this.target;
                    CompanyLabelFactory impl = (CompanyLabelFactory) provider.get();
                    // The module null check runs only after provider.get(), so a null target still
                    // triggers the provider call before failing; the same order holds in the other
                    // branches.
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            default:
                {
                    ActivityScopeModule module = (ActivityScopeModule) this.target;
                    PersonRealmFactory impl = (PersonRealmFactory) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    Intrinsics module = (Intrinsics) this.target;
                    ActionLogger impl = (ActionLogger) provider.get();
                    bindImpl(module, impl);
                    return impl;
                }
            case 1:
                {
                    ActivityModule module = (ActivityModule) this.target;
                    IntSourceProvider factory = (IntSourceProvider) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    // The factory itself is not returned but the result of its get(); a null
                    // result fails here with the message on the next line.
                    IntSource source = factory.get();
                    Objects.requireNonNull(source, "Cannot return null from a non-@Nullable @Provides method");
                    return source;
                }
            case 2:
                {
                    ActivityModule module = (ActivityModule) this.target;
                    KeyedStoreProvider factory = (KeyedStoreProvider) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    // Casts the module's fragment to SendCardVerificationMailFragment, so this
                    // kind works only when the module holds that fragment; the card id then keys
                    // the lookup in factory.
                    CardId id = ((SendCardVerificationMailFragment) module.fragment).getCardId$component_main_eightRelease();
                    Intrinsics.checkNotNullExpressionValue(id, "fragment.cardId");
                    // factory.get(id) is a keyed lookup whose result is cast to StringSource and
                    // must not be null.
                    StringSource source = (StringSource) factory.get(id);
                    Objects.requireNonNull(source, "Cannot return null from a non-@Nullable @Provides method");
                    return source;
                }
            case 3:
                {
                    Object module = this.target;
                    Object storage = provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(storage, "storage");
                    return storage;
                }
            case 4:
                {
                    Object module = this.target;
                    // The RecyclerView from provider is wrapped in a new RecyclerCandidatesView on
                    // every call, so repeated get() calls give distinct wrappers even when
                    // provider returns the same view.
                    RecyclerView view = (RecyclerView) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(view, "recyclerView");
                    return new RecyclerCandidatesView(view);
                }
            case 5:
                return resolve();
            case 6:
                {
                    Intrinsics module = (Intrinsics) this.target;
                    Context context = (Context) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Places the cache in a volley subdirectory of the context's external cache
                    // directory; a new DiskBasedCache object is built on every get().
                    File file = new File(context.getExternalCacheDir(), "volley");
                    return new DiskBasedCache(file);
                }
            case 7:
                {
                    HeaderClickListener module = (HeaderClickListener) this.target;
                    RoomVisitorsFactory impl = (RoomVisitorsFactory) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 8:
                {
                    ActivityScopeModule module = (ActivityScopeModule) this.target;
                    MeInfoCardList impl = (MeInfoCardList) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 9:
                // Kind 9 reaches resolve()'s default branch: with an ActivityScopeModule target
                // and a provider returning a PersonRealmFactory, that same factory comes back.
                return resolve();
            case 10:
                {
                    Intrinsics module = (Intrinsics) this.target;
                    Object impl = provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 11:
                {
                    ActivityScopeModule module = (ActivityScopeModule) this.target;
                    MemoDraftStore2 impl = (MemoDraftStore2) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 12:
                {
                    HeaderClickListener module = (HeaderClickListener) this.target;
                    EmptySelectionStateProvider impl = (EmptySelectionStateProvider) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 13:
                {
                    Intrinsics module = (Intrinsics) this.target;
                    CompanyTimelineStore impl = (CompanyTimelineStore) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 14:
                {
                    HeaderClickListener module = (HeaderClickListener) this.target;
                    DataSourceFactory impl = (DataSourceFactory) provider.get();
                    bindRepository(module, impl);
                    return impl;
                }
            // Covers kind 15 and any unlisted value, casting target to ActivityScopeModule and
            // passing the provider result through with only null checks.
            default:
                {
                    ActivityScopeModule module = (ActivityScopeModule) this.target;
                    Object impl = provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
        }
    }

}
