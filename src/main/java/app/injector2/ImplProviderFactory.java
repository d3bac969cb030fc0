/*
 * Hands out one dependency per providerId, chosen when the factory is built. Each get() fetches a
 * single input from the provider supplier, casts the module to the type its branch expects and
 * null-checks both. Most branches then return the input unchanged under its interface type. Id 1
 * asks AppPreferences for a preferences object from the context, and id 3 looks up a ContactList
 * by company name. Ids 0 to 9 have their own branches, and every other id falls to the
 * PreviewStatusImpl branch.
 */
package app.injector2;

import android.content.Context;

import component.ActivityComponent;
import app.di.AppDependencies;
import kotlin.jvm.internal.Intrinsics;
import app.friendcard.MemoDraftListStore;
import company.list.CompanyListFactory;
import app.injection.builders.CompanyPersonListActivityHolder;
import app.contacts.ContactExtras;
import app.contacts.ContactList;
import feed.PostFeedLoader;
import header.HeaderClickListener;
import supply.Supplier;
import store.KeyedStoreProvider;
import labeldata.LabelSelectionList;
import chat.members.MemberListFactory;

import java.util.Objects;

import app.post.item.PostSource;

import postmodule.PostModule;

import app.preferences.AppPreferences;

import eventpreview2.PreviewStatusStore;

import previewstatusimpl.PreviewStatusImpl;

import scope.ActivityScopeModule;

import app.person.datasource.PersonSqliteRepository;

import app.webview.MutableValue;

public final class ImplProviderFactory implements Supplier {
  public final int providerId;
  public final Object module;
  public final Supplier provider;

  /**
   * Exposes a PreviewStatusImpl as a PreviewStatusStore. The module is only null-checked, and impl
   * is returned as is.
   */
  public static PreviewStatusStore provideImpl(Intrinsics module, PreviewStatusImpl impl) {
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(impl, "impl");
    return impl;
  }

  @Override
  public Object get() {
    // A module of the wrong type for the chosen id throws ClassCastException at its cast, before
    // any null check runs.
    switch (this.providerId) {
      case 0: {
        Intrinsics appModule = (Intrinsics) this.module;
        MutableValue storage = (MutableValue) this.provider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
      }
      case 1: {
        AppDependencies dependencies = (AppDependencies) this.module;
        Context context = (Context) this.provider.get();
        Objects.requireNonNull(dependencies);
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns the app's shared preferences file ("EightST") for this context.
        return AppPreferences.Companion.providePreferences(context);
      }
      case 2: {
        ActivityComponent component = (ActivityComponent) this.module;
        LabelSelectionList store = (LabelSelectionList) this.provider.get();
        Objects.requireNonNull(component);
        Intrinsics.checkNotNullParameter(store, "store");
        return store;
      }
      case 3: {
        CompanyPersonListActivityHolder holder = (CompanyPersonListActivityHolder) this.module;
        KeyedStoreProvider factory = (ContactExtras) this.provider.get();
        Objects.requireNonNull(holder);
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The key is the company name of the activity held by the module. The supplier's object
        // must be a ContactExtras, and the store's result must be a ContactList, or a cast fails
        // here.
        ContactList list = (ContactList) factory.get(holder.activity.getCompanyName());
        // A missing list throws NullPointerException with this message instead of returning null.
        Objects.requireNonNull(list, "Cannot return null from a non-@Nullable @Provides method");
        return list;
      }
      case 4: {
        PostModule postModule = (PostModule) this.module;
        PostFeedLoader loader = (PostFeedLoader) this.provider.get();
        Objects.requireNonNull(postModule);
        // The label passed to the check names the parameter in the error, so a null here reports
        // loadNextFeedUseCase rather than loader.
        Intrinsics.checkNotNullParameter(loader, "loadNextFeedUseCase");
        return loader;
      }
      case 5: {
        PostModule postModule = (PostModule) this.module;
        PostSource source = (PostSource) this.provider.get();
        Objects.requireNonNull(postModule);
        Intrinsics.checkNotNullParameter(source, "postCommentPersonStorage");
        return source;
      }
      case 6: {
        Intrinsics appModule = (Intrinsics) this.module;
        PersonSqliteRepository storage = (PersonSqliteRepository) this.provider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(storage, "searchablePersonStorage");
        return storage;
      }
      case 7: {
        HeaderClickListener headerModule = (HeaderClickListener) this.module;
        MemberListFactory impl = (MemberListFactory) this.provider.get();
        Objects.requireNonNull(headerModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 8: {
        Intrinsics appModule = (Intrinsics) this.module;
        CompanyListFactory impl = (CompanyListFactory) this.provider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 9: {
        ActivityScopeModule scopeModule = (ActivityScopeModule) this.module;
        MemoDraftListStore impl = (MemoDraftListStore) this.provider.get();
        Objects.requireNonNull(scopeModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      // Every id above 9 or below 0 ends here.
      default: {
        Intrinsics appModule = (Intrinsics) this.module;
        PreviewStatusImpl impl = (PreviewStatusImpl) this.provider.get();
        // provideImpl is called only for its null checks. Its return value, the same object, is
        // dropped, and impl is returned directly.
        provideImpl(appModule, impl);
        return impl;
      }
    }
  }

  /**
   * source is read on every get(), not at construction, so the dependency is resolved at call
   * time.
   */
  public ImplProviderFactory(Object module, Supplier source, int providerId) {
    this.providerId = providerId;
    this.module = module;
    this.provider = source;
  }
}
