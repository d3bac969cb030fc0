/*
 * AndroidInjector factory that checks its argument and returns a new
 * InternationalCaptureConfirmActivityInjector for the stored application component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.InternationalCaptureConfirmActivity;

public final class InternationalCaptureConfirmActivitySubcomponentBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public InternationalCaptureConfirmActivitySubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object o) {
        // The cast throws ClassCastException for any other type, and requireNonNull rejects null.
        // The activity itself is not passed on.
        Objects.requireNonNull((InternationalCaptureConfirmActivity) o);
        return new InternationalCaptureConfirmActivityInjector(appComponent);
    }
}
