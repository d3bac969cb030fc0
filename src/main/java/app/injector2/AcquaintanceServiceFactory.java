/*
 * Supplies one of seventeen bindings chosen by a fixed index, each built from a held module object
 * and a value taken from a wrapped Supplier. On each get() call the switch casts the module to the
 * type that binding expects, calls the provider, and null-checks both. It then returns the
 * provider's value, a product it creates, or a new object built around it. Indexes 0, 3 and 5 go
 * through provideStorage, which switches on the same index again, and index 8 goes through the
 * static createRealmRepository; nothing is cached between calls.
 */
package app.injector2;

import android.content.Context;

import app.activity.component.ActivityComponent;
import app.activity.holder.ActivityModuleHolder;
import app.activity.module.ActivityModule;
import app.activity.scope.ActivityScopeModule;
import app.colleague.PersonProfileStoreProvider;
import app.colleague.ProfileInfoStore;
import kotlin.jvm.internal.Intrinsics;
import app.data.realm.ContactStoreFactory;
import app.friendcard.ZalmeVoCandidateList;
import app.injection.builders.CompanyPersonListActivityHolder;
import app.label.repo.LabelSelectorFactory;
import app.label.select.TextState;
import app.label.select.TextStateProvider;
import app.mention2.MentionSpanStyler;
import app.model5.RealmProvider;
import person.label.PersonCountFactory;
import app.person3.PersonRecordSourceFactory;
import app.profile.card.IntSource;
import app.result.PersonStoreFactory;
import app.rx.util.ReactiveExtensions;
import app.ui.header.HeaderClickListener;
import app.webview.MutableValue;
import app.webview.ValueConsumer;
import callback.JsonStateListener;
import chat.members.MemberStoreFactory;
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment;
import net.dorviria.domain.person.PersonId;
import promotion.PromotionRepositoryFactory;
import store.KeyedStoreProvider;
import store.SingleStoreProvider;
import supply.Supplier;
import team.current.CurrentTeamIdProvider;
import transition.TransitionFlowFactory;

import java.util.Objects;

public final class AcquaintanceServiceFactory implements Supplier {
  // Selects which binding get() supplies.
  public final int index;
  /**
   * The module whose class must match index; cases 2 and 4 read data from it, while the other
   * branches only cast and null-check it.
   */
  public final Object module;
  /**
   * Called once per get(); its result is cast to the type the index expects, so a provider of the
   * wrong type throws ClassCastException.
   */
  public final Supplier provider;

  /**
   * Stores the values unchecked; a module of the wrong class for index only fails at the cast
   * inside get().
   */
  public AcquaintanceServiceFactory(Object moduleClazz, Supplier supplier, int index) {
    this.index = index;
    this.module = moduleClazz;
    this.provider = supplier;
  }

  /**
   * A null module or provider value throws instead of being returned; an index outside 0..15,
   * negatives included, falls to the ContactStoreFactory branch.
   */
  @Override
  public final Object get() {
    switch(this.index) {
      // Indexes 0, 3 and 5 share provideStorage, which picks the module type by the same index;
      // index 5 reaches its default and casts the module to ActivityComponent.
      case 0:
        return this.provideStorage();
      case 1: {
        ActivityModule module = (ActivityModule)this.module;
        TextStateProvider factory = (TextStateProvider)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        TextState state = factory.get();
        // The factory's product is checked again, so a null from TextStateProvider.get() fails
        // here with this message.
        Objects.requireNonNull(state, "Cannot return null from a non-@Nullable @Provides method");
        return state;
      }
      case 2: {
        CompanyPersonListActivityHolder module = (CompanyPersonListActivityHolder)this.module;
        KeyedStoreProvider factory = (KeyedStoreProvider)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The company name from the holder's args is the lookup key; whatever is stored under it
        // is cast to IntSource.
        IntSource source = (IntSource)factory.get(module.args.getCompanyName());
        Objects.requireNonNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
      }
      case 3:
        return this.provideStorage();
      case 4: {
        ActivityModuleHolder module = (ActivityModuleHolder)this.module;
        PersonProfileStoreProvider factory = (PersonProfileStoreProvider)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The holder's fragment must be a MutualAcquaintanceListDialogFragment; its person id
        // selects the person store that is paired with the factory's repository in a new
        // ProfileInfoStore on each call.
        PersonId personId = ((MutualAcquaintanceListDialogFragment)module.fragment).getPersonId();
        Intrinsics.checkNotNullParameter(personId, "personId");
        return new ProfileInfoStore(factory.repository, factory.personStoreFactory.get(personId));
      }
      case 5:
        return this.provideStorage();
      case 6: {
        app.activity.di.ActivityModule module = (app.activity.di.ActivityModule)this.module;
        Context context = (Context)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        return new MentionSpanStyler(context);
      }
      case 7: {
        ActivityModuleHolder module = (ActivityModuleHolder)this.module;
        SingleStoreProvider factory = (SingleStoreProvider)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        // This store lookup takes no key; the result is cast to JsonStateListener and then
        // null-checked.
        JsonStateListener listener = (JsonStateListener)factory.get();
        Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
      }
      case 8:
        // The provider's value is cast to RealmProvider before the helper runs, so a wrong type
        // fails here.
        return createRealmRepository((NullChecks)this.module, (RealmProvider)this.provider.get());
      case 9: {
        // From index 9 onward each branch returns the provider's value unchanged under its
        // interface type; only the casts and null checks can make it fail.
        NullChecks module = (NullChecks)this.module;
        PersonCountFactory impl = (PersonCountFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 10: {
        HeaderClickListener module = (HeaderClickListener)this.module;
        MemberStoreFactory impl = (MemberStoreFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 11: {
        NullChecks module = (NullChecks)this.module;
        CurrentTeamIdProvider impl = (CurrentTeamIdProvider)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 12: {
        ActivityScopeModule module = (ActivityScopeModule)this.module;
        PersonStoreFactory impl = (PersonStoreFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 13: {
        ActivityScopeModule module = (ActivityScopeModule)this.module;
        ZalmeVoCandidateList impl = (ZalmeVoCandidateList)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 14: {
        HeaderClickListener module = (HeaderClickListener)this.module;
        LabelSelectorFactory impl = (LabelSelectorFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      case 15: {
        NullChecks module = (NullChecks)this.module;
        PersonRecordSourceFactory impl = (PersonRecordSourceFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      default: {
        ActivityScopeModule module = (ActivityScopeModule)this.module;
        ContactStoreFactory impl = (ContactStoreFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
    }
  }

  /**
   * get() calls this for indexes 0, 3 and 5; only the expected module type differs:
   * ReactiveExtensions for 0, ActivityModuleHolder for 3, ActivityComponent for any other.
   */
  public final ValueConsumer provideStorage() {
    switch(this.index) {
      case 0: {
        ReactiveExtensions module = (ReactiveExtensions)this.module;
        MutableValue storage = (MutableValue)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
      }
      case 3: {
        ActivityModuleHolder module = (ActivityModuleHolder)this.module;
        MutableValue storage = (MutableValue)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
      }
      default: {
        ActivityComponent module = (ActivityComponent)this.module;
        MutableValue storage = (MutableValue)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
      }
    }
  }

  /**
   * Wraps the RealmProvider in a new PromotionRepositoryFactory, returned as a
   * TransitionFlowFactory; the module is only null-checked.
   */
  public static TransitionFlowFactory createRealmRepository(NullChecks moduleClazz, RealmProvider realmManager) {
    Objects.requireNonNull(moduleClazz);
    Intrinsics.checkNotNullParameter(realmManager, "realmManager");
    return new PromotionRepositoryFactory(realmManager);
  }
}
