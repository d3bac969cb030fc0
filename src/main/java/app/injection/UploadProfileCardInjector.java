/*
 * Injects only the androidInjector field of UploadProfileCardSteppingActivity, taken from
 * AppComponent.injectorFactory.
 */
package app.injection;

import dagger.android.AndroidInjector;

import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity;

public final class UploadProfileCardInjector implements AndroidInjector {
  public final AppComponent component;

  public UploadProfileCardInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    // A non-matching instance fails this cast with ClassCastException before the field is written.
    UploadProfileCardSteppingActivity injectInstance = (UploadProfileCardSteppingActivity) instance;
    injectInstance.androidInjector = AppComponent.injectorFactory(component);
  }
}
