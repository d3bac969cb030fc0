/*
 * Extends ProfileInjectorFactory to keep the AppComponent and the ActivityInjectorComponent given
 * at construction; it adds no behavior of its own.
 */
package app.injection;

import profile.ProfileInjectorFactory;

public final class ProfileSubcomponentHolder extends ProfileInjectorFactory {
  public final AppComponent component;

  public final ActivityInjectorComponent profileBuilder;

  public ProfileSubcomponentHolder(AppComponent component, ActivityInjectorComponent profileBuilder) {
    this.component = component;
    this.profileBuilder = profileBuilder;
  }
}
