/*
 * Holds an AppComponent reference as a ChatRoomListFragmentInjectorFactory; the constructor only
 * stores the given component.
 */
package app.injection;

import app.injector.ChatRoomListFragmentInjectorFactory;

public final  class AppComponentHolder extends ChatRoomListFragmentInjectorFactory {

  public final AppComponent component;

  public AppComponentHolder(AppComponent component) {
    this.component = component;
  }
}
