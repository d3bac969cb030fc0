/*
 * Returns a TakeProfilePhotoFragmentInjector wired with the app component and photoHolder for a
 * TakeProfilePhotoFragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.injector.ChatRoomsActivityInjectorFactory;

import java.util.Objects;

import net.dorviria.common.ui.fragments.TakeProfilePhotoFragment;

public final class TakeProfilePhotoSubcomponentFactory extends ChatRoomsActivityInjectorFactory {
  public final AppComponent component;

  /**
   * Forwarded unchanged to every injector this factory creates.
   */
  public final AndroidInjectorImpl photoHolder;

  public TakeProfilePhotoSubcomponentFactory(AppComponent component, AndroidInjectorImpl photoHolder) {
    this.component = component;
    this.photoHolder = photoHolder;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Null throws NullPointerException and another type ClassCastException; the fragment itself is
    // not kept.
    Objects.requireNonNull((TakeProfilePhotoFragment) instance);
    return new TakeProfilePhotoFragmentInjector(component, photoHolder);
  }
}
