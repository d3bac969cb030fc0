/*
 * Creates the members injector for EightTeamAppealLandingPageFragment and passes both the app
 * component and appealHolder on to it. The argument is only validated: null throws
 * NullPointerException, a wrong type ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.injector.ChatRoomsActivityInjectorFactory;

import java.util.Objects;

import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealLandingPageFragment;

public final class PersonDetailEightTeamAppealSubcomponentFactory extends ChatRoomsActivityInjectorFactory {
  public final AppComponent component;

  /**
   * Second scope the injector needs; stored as given and forwarded unchanged on every create call.
   */
  public final AppInjectorComponent appealHolder;

  public PersonDetailEightTeamAppealSubcomponentFactory(AppComponent component, AppInjectorComponent appealHolder) {
    this.component = component;
    this.appealHolder = appealHolder;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((EightTeamAppealLandingPageFragment) instance);
    return new EightTeamAppealLandingPageFragmentMembersInjector(component, appealHolder);
  }
}
