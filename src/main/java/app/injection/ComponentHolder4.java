/*
 * Stores an AppComponent and a MainActivityComponent as final fields of this
 * OnlineCytaTiaTooltipFragmentInjectorFactory subclass. The constructor only assigns both
 * references and checks neither for null.
 */
package app.injection;

import app.injection.builders.OnlineCytaTiaTooltipFragmentInjectorFactory;

public final class ComponentHolder4 extends OnlineCytaTiaTooltipFragmentInjectorFactory {
  public final AppComponent component;

  public final MainActivityComponent dependencies;

  public ComponentHolder4(
      AppComponent component,
      MainActivityComponent dependencies
      ) {

    this.component = component;
    this.dependencies = dependencies;
    
  }
}
