/*
 * Validates a PersonDetailInviteToEightFragment argument and returns a
 * PersonDetailInviteToEightInjector wired with the app component and the held
 * FriendCardDetailComponent; a null or wrongly typed argument fails before any injector is made.
 */
package app.injection;

import click.HeaderClickListener;
import dagger.android.AndroidInjector;
import app.injector.ChatRoomsActivityInjectorFactory;
import java.util.Objects;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;

public final class PersonDetailInviteSubcomponentFactory extends ChatRoomsActivityInjectorFactory {
  public final AppComponent component;

  public final FriendCardDetailComponent subcomponentHolder;

  public PersonDetailInviteSubcomponentFactory(AppComponent component, FriendCardDetailComponent subcomponentHolder) {
    this.component = component;
    this.subcomponentHolder = subcomponentHolder;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((PersonDetailInviteToEightFragment) instance);
    // A new HeaderClickListener is made per create call and becomes the injector's inviteModule,
    // so no two injectors share one.
    return new PersonDetailInviteToEightInjector(component, subcomponentHolder, new HeaderClickListener());
  }
}
