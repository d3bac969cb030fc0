/*
 * Injects PhoneMenuFragment: its injector and actions come from phoneMenuHolder, while the action
 * logger comes from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;

import net.dorviria.common.ui.personDetail.PhoneMenuFragment;

public final class PhoneMenuInjector implements AndroidInjector {
  public final AppComponent component;

  public final ActivityInjectorComponent3 phoneMenuHolder;

  public PhoneMenuInjector(AppComponent component, ActivityInjectorComponent3 phoneMenuHolder) {
    this.component = component;
    this.phoneMenuHolder = phoneMenuHolder;
  }

  @Override
  public final void inject(Object instance) {
    PhoneMenuFragment injectInstance = (PhoneMenuFragment) instance;
    injectInstance.androidInjector = phoneMenuHolder.androidInjector();
    injectInstance.actionLogger = AppComponent.actionLogger(component);
    // The holder is asked for the actions on every inject call; nothing is cached here.
    injectInstance.actions = phoneMenuHolder.createPersonDetailDeps();
  }
}
