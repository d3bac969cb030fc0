/*
 * Injects a PhoneMenuFragment. Its child injector and actions helper come from the
 * AppComponentImpl passed in, and its action logger from the application component.
 */
package app.injection;

import dagger.android.AndroidInjector;

import net.dorviria.common.ui.personDetail.PhoneMenuFragment;

public final class PhoneMenuFragmentInjector3 implements AndroidInjector {
  public final AppComponent component;

  public final AppComponentImpl module;

  public PhoneMenuFragmentInjector3(AppComponent component, AppComponentImpl module) {

    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(final Object instance) {
    final PhoneMenuFragment cast = (PhoneMenuFragment) instance;
    cast.androidInjector = module.activityInjector();
    cast.actionLogger = AppComponent.createActionLogger(component);
    // newPersonHelper is called on every inject, so each fragment gets whatever that method
    // returns for its own call.
    cast.actions = module.newPersonHelper();
  }
}
