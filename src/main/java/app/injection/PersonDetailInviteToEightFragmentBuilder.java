/*
 * Builds the injector for a PersonDetailInviteToEightFragment: build checks the target and returns
 * a PersonInviteInjector tied to the stored app and activity components.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomsActivityInjectorFactory;
import dagger.android.AndroidInjector;
import header.HeaderClickListener;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;

public final class PersonDetailInviteToEightFragmentBuilder extends ChatRoomsActivityInjectorFactory
{
  public final AppComponent component;
  public final ActivityInjectorComponent3 activityComponent;

  public PersonDetailInviteToEightFragmentBuilder(AppComponent component, ActivityInjectorComponent3 activityComponent)
  {
    this.component = component;
    this.activityComponent = activityComponent;
  }

  /**
   * The cast and null check only validate the instance, which is not passed on. Each call returns
   * a new injector with its own new HeaderClickListener, and a wrong type or a null argument
   * throws.
   */
  @Override
  public final AndroidInjector build(Object instance)
  {
    Objects.requireNonNull((PersonDetailInviteToEightFragment) instance);
    return new PersonInviteInjector(this.component, this.activityComponent, new HeaderClickListener());
  }
}
