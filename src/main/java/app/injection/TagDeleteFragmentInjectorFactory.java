/*
 * Creates TagDeleteFragment members injectors: create throws on a null or non-TagDeleteFragment
 * argument, then returns a new TagDeleteFragmentMembersInjector over the app component and the
 * FriendCardDetailComponent parent.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;

public final class TagDeleteFragmentInjectorFactory implements AndroidInjector.Factory {
   public final AppComponent component;
   public final FriendCardDetailComponent parentModule;

   public TagDeleteFragmentInjectorFactory(AppComponent component, FriendCardDetailComponent parentModule) {
      this.component = component;
      this.parentModule = parentModule;
   }

   @Override
   public final AndroidInjector create(Object o) {
      Objects.requireNonNull((TagDeleteFragment) o);
      return new TagDeleteFragmentMembersInjector(this.component, this.parentModule);
   }
}
