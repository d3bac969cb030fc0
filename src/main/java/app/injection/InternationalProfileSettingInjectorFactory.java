/*
 * Checks that its argument is a non-null InternationalProfileSetting2Activity and returns a new
 * InternationalProfileSetting2Injector bound to the app component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.InternationalProfileSetting2Activity;

public final class InternationalProfileSettingInjectorFactory implements AndroidInjector.Factory {

    public InternationalProfileSettingInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        // The activity is used only for this type and null check; the injector receives just the
        // component.
        Objects.requireNonNull((InternationalProfileSetting2Activity) obj);
        return new InternationalProfileSetting2Injector(this.component);
    }

    public final AppComponent component;
}
