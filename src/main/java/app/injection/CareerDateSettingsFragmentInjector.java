/*
 * Fills a CareerDateSettingsFragment's injected fields from one held subcomponent: its Android
 * injector, an upload settings store obtained through a static helper, and two career date use
 * cases.
 */
package app.injection;

import net.dorviria.component.upload_card.ui.settings.CareerDateSettingsFragment;

public final class CareerDateSettingsFragmentInjector implements dagger.android.AndroidInjector {
  public final CareerDateSettingsSubcomponent subcomponent;

  public CareerDateSettingsFragmentInjector(CareerDateSettingsSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final void inject(Object instance) {
    // Any other type fails here with ClassCastException; a null instance passes the cast and fails
    // on the next line.
    CareerDateSettingsFragment careerDateSettingsFragment = (CareerDateSettingsFragment) instance;
    careerDateSettingsFragment.androidInjector = subcomponent.activityInjector();
    careerDateSettingsFragment.uploadProfileCardSecondSettingsStore =
        CareerDateSettingsSubcomponent.provideUploadSettingsStore(subcomponent);
    careerDateSettingsFragment.updateCareerToUseCase = subcomponent.careerToUseCase();
    careerDateSettingsFragment.updateCareerFromUseCase = subcomponent.careerFromUseCase();
  }
}
