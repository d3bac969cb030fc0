/*
 * Injects PersonDetailInviteToEightFragment from two scopes: app-wide services from the
 * AppComponent and person-specific values from the FriendCardDetailComponent. The person id is
 * read through SwitchingProvider.providePersonId on the subcomponent's contextModule, and the same
 * id keys the email store lookup. Every field is written on each inject call.
 */
package app.injection;

import click.HeaderClickListener;
import app.provider.PersonProvider;
import dagger.android.AndroidInjector;
import app.di.providers.SwitchingProvider;

import java.util.Objects;

import net.dorviria.component.personDetail.domain.person.SendInvitationUseCase;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;

public final class PersonDetailInviteToEightInjector implements AndroidInjector {
  public final AppComponent component;

  public final FriendCardDetailComponent subcomponentHolder;

  public final HeaderClickListener inviteModule;

  public PersonDetailInviteToEightInjector(AppComponent component, FriendCardDetailComponent subcomponentHolder, HeaderClickListener inviteModule) {
    this.component = component;
    this.subcomponentHolder = subcomponentHolder;
    this.inviteModule = inviteModule;
  }

  @Override
  public final void inject(Object instance) {
    PersonDetailInviteToEightFragment injectInstance = (PersonDetailInviteToEightFragment) instance;
    // The fragment's injector comes from the subcomponent, not from AppComponent.injectorFactory
    // as in the activity injectors.
    injectInstance.androidInjector = subcomponentHolder.activityInjector();
    injectInstance.sendInvitationUseCase = new SendInvitationUseCase(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), component.createPeopleApiProvider());
    injectInstance.actionLogger = AppComponent.actionLogger(component);
    injectInstance.airshipUtil = Objects.requireNonNull(component.appComponent.pushMessagingService(), "Cannot return null from a non-@Nullable component method");
    injectInstance.personId = SwitchingProvider.providePersonId(subcomponentHolder.contextModule);
    // The email store is looked up with the invite module, the person email source and the person
    // id from the same contextModule as the field above.
    injectInstance.personEmailStore = PersonProvider.lookupPerson(inviteModule, AppComponent.createPersonEmailSource(component), SwitchingProvider.providePersonId(subcomponentHolder.contextModule));
    // fragmentInjectorFactory is a supplier on the subcomponent; the object its get() returns
    // becomes the invited-state repository.
    injectInstance.friendCardDetailIsInvitedRepository = subcomponentHolder.fragmentInjectorFactory.get();
  }
}
