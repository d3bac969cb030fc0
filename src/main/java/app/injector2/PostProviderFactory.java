/*
 * Supplies one of many post, card and search dependencies, picked by the providerId fixed at
 * construction. Most branches of get() pull a single input from the provider supplier, null-check
 * it and the module, and return it unchanged under an interface type. A few build or look
 * something up: id 1 wraps a MutableValue in a ReadOnlyBooleanFlow, id 8 finds images by the
 * scanned-card id of the module's activity, and ids 3, 5 and 7 are delegated to createFromSource.
 * Ids 10 and 11 route through static helpers that only perform null checks. Ids 0 to 17 are
 * explicit, and every other id goes to the PersonalSearchStoreFactory branch.
 */
package app.injector2;

import activityholder.ActivityHolder;
import injection.ActivityModule;
import app.di.AppDependencies;
import kotlin.jvm.internal.Intrinsics;
import app.concurrent.tasks.CandidatePersonsStorage;
import displaycard.DisplayCardConditionRepository;
import app.contact.card.FriendCardImporter;
import app.person2.CardIdFactory;
import career.cards.CardList;
import career.cards.TaltaTiaStore;
import app.di.component.CompanyDetailActivityHolder;
import app.dispatch4.CompanyEmployeesFactory;
import header.HeaderClickListener;
import implsource.ImplSource;
import supply.Supplier;

import java.util.Objects;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;

import onair.RealmOnAirRepository;

import app.callbacks.PastCardMeInfoFactory;

import app.person.detail2.ReadOnlyBooleanFlow;

import app.data.realm.PersonalSearchStoreFactory;

import postactions.CardPostItemActions;
import postactions.ForwardingPostItemActions;

import postmodule.PostModule;

import app.label.repo.QueryStateProvider;

import scan.FenbeRaImagesLookup;
import scan.FenbeRaImagesStore;

import scope.ActivityScopeModule;

import app.webview.ErrorToastNotifier;
import app.webview.MutableValue;

import app.person.UserStatusRecordFactory;

public final class PostProviderFactory implements Supplier {
  public final int providerId;
  public final Object module;
  public final Supplier provider;

  /**
   * Presents a FriendCardImporter as a CardIdFactory after null-checking both arguments. get()
   * calls it for id 11 only for those checks.
   */
  public static CardIdFactory provideCardImpl(Intrinsics module, FriendCardImporter impl) {
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(impl, "impl");
    return impl;
  }

  /**
   * Presents a DisplayCardConditionRepository as a TaltaTiaStore after null-checking both
   * arguments. get() uses it for id 10.
   */
  public static TaltaTiaStore provideListImpl(Intrinsics module, DisplayCardConditionRepository impl) {
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(impl, "impl");
    return impl;
  }

  /**
   * Serves ids 3, 5 and 7 from get(). Id 3 passes the ForwardingPostItemActions through with a
   * CompanyDetailActivityHolder module. Every other id, both 5 and the default, asks the module,
   * cast to PostModule, to build the actions from them. Calling this with an id outside these
   * three therefore still treats module as a PostModule.
   */
  public final CardPostItemActions createFromSource() {
    switch (providerId) {
      case 3: {
        CompanyDetailActivityHolder holder = (CompanyDetailActivityHolder) module;
        ForwardingPostItemActions actions = (ForwardingPostItemActions) provider.get();
        Objects.requireNonNull(holder);
        Intrinsics.checkNotNullParameter(actions, "postItemListActions");
        return actions;
      }
      case 5:
        return ((PostModule) module).providePostItemActions((ForwardingPostItemActions) provider.get());
      default:
        return ((PostModule) module).providePostItemActions((ForwardingPostItemActions) provider.get());
    }
  }

  @Override
  public Object get() {
    switch (this.providerId) {
      case 0: {
        Intrinsics appModule = (Intrinsics) module;
        MutableValue storage = (MutableValue) provider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
      }
      case 1: {
        Intrinsics appModule = (Intrinsics) module;
        MutableValue storage = (MutableValue) provider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(storage, "storage");
        // The value is wrapped rather than returned, so callers get a ReadOnlyBooleanFlow built
        // around the same MutableValue.
        return new ReadOnlyBooleanFlow(storage);
      }
      case 2: {
        AppDependencies dependencies = (AppDependencies) module;
        ErrorToastNotifier store = (ErrorToastNotifier) provider.get();
        Objects.requireNonNull(dependencies);
        // The label apiRequestStateStore names the injected parameter in the error message, not
        // the local variable.
        Intrinsics.checkNotNullParameter(store, "apiRequestStateStore");
        return store;
      }
      case 3:
        return createFromSource();
      case 4: {
        ActivityModule activityModule = (ActivityModule) module;
        CandidatePersonsStorage storage = (CandidatePersonsStorage) provider.get();
        Objects.requireNonNull(activityModule);
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
      }
      case 5:
        return createFromSource();
      case 6: {
        ActivityHolder holder = (ActivityHolder) module;
        CardList repository = (CardList) provider.get();
        Objects.requireNonNull(holder);
        Intrinsics.checkNotNullParameter(repository, "repository");
        return repository;
      }
      case 7:
        return createFromSource();
      case 8: {
        ActivityHolder holder = (ActivityHolder) module;
        FenbeRaImagesLookup factory = (FenbeRaImagesLookup) provider.get();
        Objects.requireNonNull(holder);
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The module's activity must be a FenbeRaDetailActivity, or the cast fails; the store
        // is looked up by that activity's scanned-card id.
        FenbeRaImagesStore store = factory.find(((FenbeRaDetailActivity) holder.owner).getFenbeRaId());
        // A failed lookup throws NullPointerException with this message instead of supplying null.
        Objects.requireNonNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
      }
      case 9: {
        Intrinsics appModule = (Intrinsics) module;
        RealmOnAirRepository impl = (RealmOnAirRepository) provider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 10: {
        Intrinsics appModule = (Intrinsics) module;
        DisplayCardConditionRepository impl = (DisplayCardConditionRepository) provider.get();
        provideListImpl(appModule, impl);
        return impl;
      }
      case 11: {
        Intrinsics appModule = (Intrinsics) module;
        FriendCardImporter impl = (FriendCardImporter) provider.get();
        provideCardImpl(appModule, impl);
        return impl;
      }
      case 12: {
        ActivityScopeModule scopeModule = (ActivityScopeModule) module;
        CardPostItemActions actions = (CardPostItemActions) provider.get();
        Objects.requireNonNull(scopeModule);
        Intrinsics.checkNotNullParameter(actions, "postItemListActions");
        return actions;
      }
      case 13: {
        ActivityScopeModule scopeModule = (ActivityScopeModule) module;
        PastCardMeInfoFactory factory = (PastCardMeInfoFactory) provider.get();
        Objects.requireNonNull(scopeModule);
        Intrinsics.checkNotNullParameter(factory, "factory");
        return factory;
      }
      case 14: {
        ActivityScopeModule scopeModule = (ActivityScopeModule) module;
        UserStatusRecordFactory impl = (UserStatusRecordFactory) provider.get();
        Objects.requireNonNull(scopeModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 15: {
        Intrinsics appModule = (Intrinsics) module;
        CompanyEmployeesFactory impl = (CompanyEmployeesFactory) provider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 16: {
        Intrinsics appModule = (Intrinsics) module;
        ImplSource impl = (ImplSource) provider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 17: {
        HeaderClickListener headerModule = (HeaderClickListener) module;
        QueryStateProvider impl = (QueryStateProvider) provider.get();
        Objects.requireNonNull(headerModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      // Any id above 17, or any negative id, falls here.
      default: {
        ActivityScopeModule scopeModule = (ActivityScopeModule) module;
        PersonalSearchStoreFactory impl = (PersonalSearchStoreFactory) provider.get();
        Objects.requireNonNull(scopeModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
    }
  }

  /**
   * provider is called on each get(), so the dependency is resolved at call time, not when the
   * factory is built.
   */
  public PostProviderFactory(Object module, Supplier provider, int providerId) {
    this.providerId = providerId;
    this.module = module;
    this.provider = provider;
  }

  /**
   * Fixes providerId at 10, so get() returns the gateway's object after the checks in
   * provideListImpl. That object must be a DisplayCardConditionRepository or the cast in get()
   * fails.
   */
  public static PostProviderFactory create(Intrinsics module, Supplier gateway) {
    return new PostProviderFactory(module, gateway, 10);
  }
}
