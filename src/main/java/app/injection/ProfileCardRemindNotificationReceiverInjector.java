/*
 * Sets the onboarding status on a ProfileCardRemindNotificationReceiver from the app component's
 * onboardingStatus provider. This is the only field it fills. The cast throws ClassCastException
 * for any other object.
 */
package app.injection;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.ProfileCardRemindNotificationReceiver;

public final class ProfileCardRemindNotificationReceiverInjector implements AndroidInjector {

	public final AppComponent component;

	public ProfileCardRemindNotificationReceiverInjector(AppComponent component) {
		this.component = component;
	}

	@Override
	public void inject(Object object) {
		((ProfileCardRemindNotificationReceiver) object).onboardingStatus = component.onboardingStatus.get();
	}

}
