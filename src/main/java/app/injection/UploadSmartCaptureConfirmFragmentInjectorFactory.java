/*
 * AndroidInjector.Factory that returns a new UploadSmartCaptureConfirmFragmentInjector for each
 * fragment passed in, built from the CareerDateSettingsSubcomponent builder.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSmartCaptureConfirmFragment;

public final class UploadSmartCaptureConfirmFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent parentComponent;

    public final CareerDateSettingsSubcomponent builder;

    public UploadSmartCaptureConfirmFragmentInjectorFactory(AppComponent parentComponent, CareerDateSettingsSubcomponent builder) {
        this.parentComponent = parentComponent;
        this.builder = builder;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Rejects null with NullPointerException and any other type with ClassCastException before
        // the injector is created.
        Objects.requireNonNull((UploadProfileCardSettingsSmartCaptureConfirmFragment) instance);
        return new UploadSmartCaptureConfirmFragmentInjector(builder);
    }
}
