/*
 * Injects a ProfileCardRemindActivity with the onboarding status from the component's provider and
 * a new action logger. Unlike most activity injectors here, it sets no androidInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;

import net.dorviria.component.onboarding.ui.ProfileCardRemindActivity;

public final class ProfileCardRemindActivityInjector implements AndroidInjector<ProfileCardRemindActivity> {
    public final AppComponent component;

    public ProfileCardRemindActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(ProfileCardRemindActivity instance) {
        instance.onboadingStatus = component.onboardingStatusProvider.get();
        instance.actionLogger = AppComponent.createActionLogger(component);
    }
}
