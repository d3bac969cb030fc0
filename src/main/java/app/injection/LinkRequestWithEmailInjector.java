/*
 * Fills the fields of LinkRequestWithEmailActivity when inject is called, building the binder,
 * send use case, dialog-flag store and flag use case anew on each call. Shared services come from
 * component.appComponent behind null checks, while the activity-specific values come from
 * linkRequestModule.activity.
 */
package app.injection;

import java.util.Objects;

import api.client.ZalmeVoHolder;
import dagger.android.AndroidInjector;
import app.flow.BooleanFlowFactory;
import request.LinkRequestWithEmailBinder;
import app.person4.PersonSearchSource;
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity;

public final class LinkRequestWithEmailInjector implements AndroidInjector {
  public final AppComponent component;

  /**
   * Holds the activity used for the person id and the binder; it is cast to
   * LinkRequestWithEmailActivity on each use.
   */
  public final ZalmeVoHolder linkRequestModule;

  public LinkRequestWithEmailInjector(AppComponent component, ZalmeVoHolder linkRequestModule) {
    this.component = component;
    this.linkRequestModule = linkRequestModule;
  }

  @Override
  public final void inject(Object instance) {
    LinkRequestWithEmailActivity injectInstance = (LinkRequestWithEmailActivity) instance;
    injectInstance.androidInjector = AppComponent.injectorFactory(component);
    // The presenter needs the person id, so the module's activity is cast and asked for
    // getPersonId first; a null id or null activity throws NullPointerException with the @Provides
    // message. The activity given to the binder is the module's, not the instance argument.
    injectInstance.binder = new LinkRequestWithEmailBinder(Objects.requireNonNull(component.appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), AppComponent.createPersonDetailIntent(component).createPresenter(Objects.requireNonNull(((LinkRequestWithEmailActivity) linkRequestModule.activity).getPersonId(), "Cannot return null from a non-@Nullable @Provides method")), Objects.requireNonNull((LinkRequestWithEmailActivity) linkRequestModule.activity, "Cannot return null from a non-@Nullable @Provides method"));
    injectInstance.sendLinkRequestUseCase = new PersonSearchSource(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), component.createPeopleApiProvider(), AppComponent.createPersonRepository(component));
    // The store that says whether the dialog shows and the use case that sets its flag are created
    // separately, each from its own component factory method.
    injectInstance.shouldSentLinkRequestDialogShowStore = AppComponent.createShouldSentLinkRequestStore(component);
    injectInstance.shouldSentLinkRequestDialogShowUseCase = new BooleanFlowFactory(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.createFlagSetter(component));
  }
}
