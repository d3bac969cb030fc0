/*
 * Keeps the application component for this EditChatTemplateActivityInjector subclass, set after
 * super().
 */
package app.injection;

import injection.EditChatTemplateActivityInjector;

public final class ChildSubcomponentBuilder extends EditChatTemplateActivityInjector {
  public final AppComponent component;

  public ChildSubcomponentBuilder(AppComponent component) {
    super();

    this.component = component;
  }
}
