/*
 * Supplies one of eight bindings picked by a fixed index, calling the wrapped Supplier on each
 * get() and null-checking the result and the held module. Some branches return that value as is.
 * Others wrap it in a new ReadOnlyBooleanFlow, ToggleBooleanAction or EventEntryInfoHolder, or
 * hand it to a module method or a static helper. create() fixes the index at 5.
 */
package app.injector2;

import adapi.AdApiClients;
import app.activity.module.ActivityModule;
import app.activity.scope.ActivityScopeModule;
import app.concurrent.tasks.CandidatePersonsStorage;
import kotlin.jvm.internal.Intrinsics;
import app.label.repo.LabelFilterFactory;
import app.label.select.LabelSelectionState;
import app.label.select.LabelSelectionStateProvider;
import app.person.detail2.ReadOnlyBooleanFlow;
import app.person.detail2.ToggleBooleanAction;
import postactions.CardPostItemActions;
import app.requirement.company.EventRepository;
import app.session.Session;
import app.ui.header.HeaderClickListener;
import app.webview.MutableValue;
import event.info.EventEntryInfoHolder;
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment;
import net.dorviria.domain.onAir.EventId;
import supply.Supplier;

import java.util.Objects;

public final class MixedServiceFactory implements Supplier {
  // Selects which binding get() supplies.
  public final int index;
  /**
   * The module whose class must fit the index; case 3 calls its providePostItemActions and case 4
   * reads its fragment, while other branches only cast and check it.
   */
  public final Object module;
  public final Supplier provider;

  public MixedServiceFactory(Object moduleClazz, Supplier supplier, int index) {
    this.index = index;
    this.module = moduleClazz;
    this.provider = supplier;
  }

  /**
   * Cases 0 and 5 both take a MutableValue from the provider, wrapping it in a new
   * ReadOnlyBooleanFlow or a new ToggleBooleanAction depending on index; unmatched indexes fall to
   * the LabelFilterFactory branch.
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
        ActivityModule module = (ActivityModule)this.module;
        CandidatePersonsStorage storage = (CandidatePersonsStorage)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
      }
      case 2: {
        ActivityModule module = (ActivityModule)this.module;
        LabelSelectionStateProvider factory = (LabelSelectionStateProvider)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        LabelSelectionState state = factory.get();
        Objects.requireNonNull(state, "Cannot return null from a non-@Nullable @Provides method");
        return state;
      }
      case 3:
        // The cast module builds the result from the provider's CardPostItemActions; any checks
        // are the module method's own.
        return ((app.activity.di.ActivityModule)this.module).providePostItemActions((CardPostItemActions)this.provider.get());
      case 4: {
        ActivityModule module = (ActivityModule)this.module;
        EventRepository eventRepository = (EventRepository)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(eventRepository, "eventRepository");
        // The fragment must be an EventEntryDialogFragment; its event id and the repository go
        // into a new EventEntryInfoHolder on each call.
        EventId eventId = ((EventEntryDialogFragment)module.fragment).getEventId$component_onair_eightRelease();
        Intrinsics.checkNotNullExpressionValue(eventId, "fragment.eventId");
        return new EventEntryInfoHolder(eventId, eventRepository);
      }
      case 5: {
        ActivityScopeModule module = (ActivityScopeModule)this.module;
        MutableValue storage = (MutableValue)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(storage, "storage");
        return new ToggleBooleanAction(storage);
      }
      case 6:
        return createAdMeasureApi((ActivityScopeModule)this.module, (AdApiClients)this.provider.get());
      default: {
        HeaderClickListener module = (HeaderClickListener)this.module;
        LabelFilterFactory impl = (LabelFilterFactory)this.provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
    }
  }

  /**
   * Always builds the index-5 binding, so get() returns a new ToggleBooleanAction over the
   * provider's MutableValue.
   */
  public static MixedServiceFactory create(ActivityScopeModule moduleClazz, Supplier supplier) {
    return new MixedServiceFactory(moduleClazz, supplier, 5);
  }

  public static Session createAdMeasureApi(ActivityScopeModule moduleClazz, AdApiClients adRetrofit) {
    Objects.requireNonNull(moduleClazz);
    Intrinsics.checkNotNullParameter(adRetrofit, "adRetrofit");
    // The client's adImp creates an implementation of the Session interface; its Object result is
    // null-checked and then cast.
    Object api = adRetrofit.adImp.create(Session.class);
    Intrinsics.checkNotNullExpressionValue(api, "adRetrofit.adImp.create(\u2026AdMeasureApi::class.java)");
    return (Session)api;
  }
}
