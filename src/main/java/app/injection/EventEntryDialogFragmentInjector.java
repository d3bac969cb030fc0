/*
 * Populates an EventEntryDialogFragment with its Android injector, event entry info store, binder,
 * actions, attend-event use case and action logger. The event entry info supplier is built once in
 * the constructor from the fragment module and the component's post provider factory, wrapped by
 * ob.a_2.b, and read on each inject call.
 */
package app.injection;

import java.util.Objects;

import app.di.factory.ViewingUrlLoader;
import app.injector2.MixedServiceFactory;
import app.modules.ActivityModule;
import callback3.ExchangeListenerHolder;
import event.info.EventEntryInfoHolder;
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment;

public final class EventEntryDialogFragmentInjector implements dagger.android.AndroidInjector {

  public final AppComponent component;
  public final EventEntryModule fragmentModule2;
  public final ActivityModule fragmentModule;
  public supply.Supplier<EventEntryInfoHolder> eventEntryInfoProvider;
  public EventEntryDialogFragmentInjector(
      AppComponent appComponent, EventEntryModule fragmentModule2, ActivityModule fragmentModule) {
    this.component = appComponent;
    this.fragmentModule2 = fragmentModule2;
    this.fragmentModule = fragmentModule;
    this.eventEntryInfoProvider =
        ob.a_2.b(new MixedServiceFactory(fragmentModule, component.postProviderFactory, 4));
  }

  @Override
  public final void inject(Object instance) {
    EventEntryDialogFragment eventEntryDialogFragment = (EventEntryDialogFragment) instance;
    eventEntryDialogFragment.androidInjector = fragmentModule2.createAndroidInjector();
    eventEntryDialogFragment.eventEntryInfoStore = eventEntryInfoProvider.get();
    eventEntryDialogFragment.eventEntryInfoBinder = new ExchangeListenerHolder(
        Objects.requireNonNull((EventEntryDialogFragment) fragmentModule.value, "Cannot return null from a non-@Nullable @Provides method"));
    // The fragment held by fragmentModule.value serves both as the binder's argument and directly
    // as eventEntryActions.
    eventEntryDialogFragment.eventEntryActions =
        Objects.requireNonNull((EventEntryDialogFragment) fragmentModule.value, "Cannot return null from a non-@Nullable @Provides method");
    // The attend-event use case pairs the host's screen state dispatcher, which must not be null,
    // with the component's API provider.
    eventEntryDialogFragment.attendEventUseCase = new ViewingUrlLoader(
        Objects.requireNonNull(component.host.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
        AppComponent.apiProvider(component)
    );
    eventEntryDialogFragment.actionLogger = AppComponent.actionLogger(component);
  }
}
