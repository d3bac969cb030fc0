/*
 * Supplies one of sixteen bindings picked by a fixed index, each get() calling the wrapped
 * Supplier and null-checking its value and the held module. Most branches return that value
 * unchanged under an interface type. Case 0 wraps it in a ReadOnlyBooleanFlow, case 1 turns a
 * stored raw value into a PersonId, and case 5 returns a factory's product. Cases 2 and 3 go
 * through provideStorage, which switches on the same index to choose the module type.
 */
package app.injector2;

import app.account.di.AccountModule;
import app.activity.holder.ActivityModuleHolder;
import app.activity.module.ActivityModule;
import app.activity.scope.ActivityScopeModule;
import app.career.PersonProfileStoreFactory;
import app.contact.card.PersonImporter;
import app.contacts2.ContactDisplayModeHolder;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch5.DispatcherUseCase;
import app.friendcard.LabelIdStore;
import app.label.repo.QueryObserverFactory;
import app.news.di.NewsFragmentModule;
import app.person.detail2.ReadOnlyBooleanFlow;
import app.person.info.PersonInfoRepository;
import app.person.tags.PersonTagStoreFactory;
import app.person2.PersonIdRawValueRepository;
import app.post.item.PostSource;
import postactions.ForwardingPostItemActions;
import app.state.GroupListProvider;
import app.state.GroupListSource;
import app.ui.header.HeaderClickListener;
import app.webview.MutableValue;
import app.webview.ValueSource;
import company2.CompanyStoreFactory;
import net.dorviria.domain.person.PersonId;
import supply.Supplier;

import java.util.Objects;

public final class PersonServiceFactory implements Supplier {
  // Selects which binding get() supplies.
  public final int index;
  /**
   * The class this module must have depends on index; a module of the wrong class fails its cast
   * before the provider is called.
   */
  public final Object module;
  /**
   * Called once per get(); the result is cast to the type the index expects.
   */
  public final Supplier provider;

  /**
   * Arguments are stored unchecked; an index that does not match the module class only fails when
   * get() casts.
   */
  public PersonServiceFactory(Object moduleClazz, Supplier supplier, int index) {
    this.index = index;
    this.module = moduleClazz;
    this.provider = supplier;
  }

  /**
   * An index outside 0..14 falls to the PersonInfoRepository branch; for example index 20 casts
   * the module to NullChecks and the provider's value to PersonInfoRepository.
   */
  @Override
  public final Object get() {
    switch(this.index) {
      case 0: {
        NullChecks module = (NullChecks)this.module;
        MutableValue storage = (MutableValue)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(storage, "storage");
        return new ReadOnlyBooleanFlow(storage);
      }
      case 1: {
        AccountModule module = (AccountModule)this.module;
        PersonIdRawValueRepository repository = (PersonIdRawValueRepository)this.provider.get();
        Objects.requireNonNull(module);
        // The repository is checked under the name myPersonIdRawValueRepository, so that is the
        // name a null failure reports.
        Intrinsics.checkNotNullParameter(repository, "myPersonIdRawValueRepository");
        // Each call reads getValue() afresh and wraps it in a new PersonId; no id is kept between
        // calls.
        return new PersonId(repository.getValue());
      }
      // Indexes 2 and 3 both return the provider's MutableValue as a ValueSource; provideStorage
      // casts the module to ActivityModule for 2 and to NewsFragmentModule otherwise.
      case 2:
        return this.provideStorage();
      case 3:
        return this.provideStorage();
      case 4: {
        app.activity.di.ActivityModule module = (app.activity.di.ActivityModule)this.module;
        PostSource postCommentPersonStorage = (PostSource)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(postCommentPersonStorage, "postCommentPersonStorage");
        return postCommentPersonStorage;
      }
      case 5: {
        ActivityModuleHolder module = (ActivityModuleHolder)this.module;
        GroupListProvider factory = (GroupListProvider)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        GroupListSource source = factory.get();
        // GroupListProvider.get() builds the result, which is null-checked with its own message so
        // a null product fails here.
        Objects.requireNonNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
      }
      case 6: {
        // From case 6 on, each branch returns the provider's value as given; the casts and null
        // checks are the only ways it can fail.
        NullChecks module = (NullChecks)this.module;
        PersonImporter impl = (PersonImporter)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 7: {
        NullChecks module = (NullChecks)this.module;
        DispatcherUseCase impl = (DispatcherUseCase)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 8: {
        ActivityScopeModule module = (ActivityScopeModule)this.module;
        ForwardingPostItemActions postItemListActions = (ForwardingPostItemActions)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(postItemListActions, "postItemListActions");
        return postItemListActions;
      }
      case 9: {
        ActivityScopeModule module = (ActivityScopeModule)this.module;
        PersonProfileStoreFactory impl = (PersonProfileStoreFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 10: {
        ActivityScopeModule module = (ActivityScopeModule)this.module;
        PersonTagStoreFactory impl = (PersonTagStoreFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 11: {
        NullChecks module = (NullChecks)this.module;
        CompanyStoreFactory impl = (CompanyStoreFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 12: {
        NullChecks module = (NullChecks)this.module;
        ContactDisplayModeHolder impl = (ContactDisplayModeHolder)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 13: {
        ActivityScopeModule module = (ActivityScopeModule)this.module;
        LabelIdStore impl = (LabelIdStore)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 14: {
        HeaderClickListener module = (HeaderClickListener)this.module;
        QueryObserverFactory impl = (QueryObserverFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      default: {
        NullChecks module = (NullChecks)this.module;
        PersonInfoRepository impl = (PersonInfoRepository)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
    }
  }

  /**
   * Called from get() for indexes 2 and 3; any index other than 2 takes the default and expects a
   * NewsFragmentModule, so another module class there throws ClassCastException.
   */
  public final ValueSource provideStorage() {
    switch(this.index) {
      case 2: {
        ActivityModule module = (ActivityModule)this.module;
        MutableValue storage = (MutableValue)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
      }
      default: {
        NewsFragmentModule module = (NewsFragmentModule)this.module;
        MutableValue impl = (MutableValue)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
    }
  }
}
