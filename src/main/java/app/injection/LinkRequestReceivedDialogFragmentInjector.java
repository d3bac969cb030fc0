/*
 * Injects a LinkRequestReceivedDialogFragment with three values: its android injector and
 * person-detail actions from the ActivityInjectorComponent3 module, and an action logger from an
 * AppComponent static helper.
 */
package app.injection;

import app.actionlog.ActionLogger;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment;

public final class LinkRequestReceivedDialogFragmentInjector implements AndroidInjector {
  public final ActivityInjectorComponent3 module;
  public final AppComponent component;

  public LinkRequestReceivedDialogFragmentInjector(    final AppComponent component, final ActivityInjectorComponent3 module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public final void inject(Object injectable){
    // The cast throws ClassCastException for any other type; none of the three values is
    // null-checked here.
    LinkRequestReceivedDialogFragment linkRequestReceivedDialogFragment=(LinkRequestReceivedDialogFragment)injectable;
    linkRequestReceivedDialogFragment.androidInjector=this.module.androidInjector();
    linkRequestReceivedDialogFragment.personDetailActions= this.module.personDetailActionsProvider.get();
    ActionLogger actionLogger=AppComponent.actionLogger(component);

    linkRequestReceivedDialogFragment.actionLogger= actionLogger;
  }



}
