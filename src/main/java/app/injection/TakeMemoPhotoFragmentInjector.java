/*
 * Injects a TakeMemoPhotoFragment from three sources: the friend card detail component, a
 * fragment-scope module and the application component. The person id and the photo listener come
 * from the detail component. The premium status store is created for the PERSON_DAO kind from the
 * application's DeviceInfo, which must be a DeviceInfoImpl.
 */
package app.injection;

import dagger.android.AndroidInjector;
import memo.TakeMemoPhotoFragmentModule_PersonId;
import premiumstatus.DeviceInfo;
import premiumstatus.PersonDaoKind;
import premiumstatusimpl.DeviceInfoImpl;
import scopes.ActivityScopeModule;

import java.util.Objects;

import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;

public final class TakeMemoPhotoFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public final FriendCardDetailComponent module;

  public final ActivityScopeModule fragmentModule;

  public TakeMemoPhotoFragmentInjector(AppComponent component, FriendCardDetailComponent module,
      ActivityScopeModule fragmentModule) {

    this.component = component;
    this.module = module;
    this.fragmentModule = fragmentModule;
  }

  @Override
  public void inject(final Object instance) {
    final TakeMemoPhotoFragment cast = (TakeMemoPhotoFragment) instance;
    cast.androidInjector = module.activityInjector();
    // The person id is read from the detail component's context module through
    // TakeMemoPhotoFragmentModule_PersonId.
    cast.personId = TakeMemoPhotoFragmentModule_PersonId.providePersonId(module.contextModule);
    // The listener comes from the detail component's takeMemoPhotoFactoryProvider on each inject.
    cast.listener = module.takeMemoPhotoFactoryProvider.get();
    cast.actionLogger = AppComponent.createActionLogger(component);
    final DeviceInfo deviceInfo = component.createDeviceInfo();
    // The fragment module is only checked for null. A null module stops injection before the
    // premium store is set.
    Objects.requireNonNull(fragmentModule);
    // The cast throws ClassCastException if createDeviceInfo returns any other DeviceInfo.
    cast.premiumStatusStore = ((DeviceInfoImpl) deviceInfo).createPremiumStatusStore(PersonDaoKind.PERSON_DAO);
    cast.activityIntentResolver = Objects.requireNonNull(component.dependencies.getNavigationIntents(), "Cannot return null from a non-@Nullable component method");
    cast.premiumPromotionStoreFactory = AppComponent.createPremiumPromotionStoreFactory(component);
  }
}
