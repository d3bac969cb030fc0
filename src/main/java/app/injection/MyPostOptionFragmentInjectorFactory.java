/*
 * Makes the injector for MyPostOptionFragment, overriding create from
 * ChatRoomListFragmentInjectorFactory: the argument is cast and null-checked, then a new
 * MyPostOptionFragmentInjector bound to the AppComponent is returned.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.injector.ChatRoomListFragmentInjectorFactory;
import net.dorviria.post.ui.options.MyPostOptionFragment;

public final class MyPostOptionFragmentInjectorFactory extends ChatRoomListFragmentInjectorFactory {
  public final AppComponent component;

  public MyPostOptionFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment){
    Objects.requireNonNull((MyPostOptionFragment)fragment);
    return new MyPostOptionFragmentInjector(this.component);
  }
}
