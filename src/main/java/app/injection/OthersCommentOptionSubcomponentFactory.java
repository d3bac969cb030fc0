/*
 * Produces an OthersCommentOptionFragmentMembersInjector for an OthersCommentOptionFragment.
 * create checks type and non-nullness by casting and requireNonNull, then builds the injector from
 * the component alone; the fragment is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.injector.ChatRoomsActivityInjectorFactory;

import java.util.Objects;

import net.dorviria.post.ui.options.OthersCommentOptionFragment;

public final class OthersCommentOptionSubcomponentFactory extends ChatRoomsActivityInjectorFactory {
  public final AppComponent component;

  public OthersCommentOptionSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((OthersCommentOptionFragment) instance);
    return new OthersCommentOptionFragmentMembersInjector(component);
  }
}
