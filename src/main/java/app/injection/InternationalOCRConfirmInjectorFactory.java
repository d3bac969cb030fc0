/*
 * Hands out members injectors for InternationalOCRConfirmActivity: create throws on a null or
 * wrongly typed argument, then returns a new OcrConfirmMembersInjector built on the app component
 * alone.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.InternationalOCRConfirmActivity;

public final class InternationalOCRConfirmInjectorFactory implements AndroidInjector.Factory {
   public final AppComponent component;

   public InternationalOCRConfirmInjectorFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final AndroidInjector create(Object o) {
      Objects.requireNonNull((InternationalOCRConfirmActivity) o);
      return new OcrConfirmMembersInjector(this.component);
   }
}
