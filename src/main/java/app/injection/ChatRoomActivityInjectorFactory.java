/*
 * Builds injectors for a ChatRoomActivity. create checks the instance's type and that it is
 * non-null, then returns a new ChatRoomActivityInjector bound to the stored component.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.chat.ui.room.ChatRoomActivity;

public final class ChatRoomActivityInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public ChatRoomActivityInjectorFactory(final AppComponent component) {

    this.component = component;
  }

  @Override
  public AndroidInjector create(final Object instance) {
    // The cast throws ClassCastException for any other type, and requireNonNull rejects null
    // before any injector is built.
    Objects.requireNonNull((ChatRoomActivity) instance);
    return new ChatRoomActivityInjector(component);
  }
}
