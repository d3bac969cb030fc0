/*
 * Fills an InternationalMailAuthenticatedActivity entirely from the application component. It sets
 * the child injector, a use case built from the screen-state dispatcher and preferences store, and
 * the onboarding status. It also sets an action logger, the push messaging service, the user
 * status repository and the navigation intents. Component dependencies pass through
 * Objects.requireNonNull, so a null from any of them stops injection with a NullPointerException
 * and leaves the fields assigned before it in place.
 */
package app.injection;

import java.util.Objects;

import app.api.ApiCall;
import app.dispatch5.ScreenStateDispatcher;
import app.navigation3.NavigationIntents;
import app.preferences.AppPreferences;
import app.userstatus.UserStatusRepository;
import app.view.PushMessagingService;
import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.InternationalMailAuthenticatedActivity;

public final class InternationalMailAuthenticatedActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    @Override
    public final void inject(Object obj) {
        InternationalMailAuthenticatedActivity internationalMailAuthenticatedActivity = (InternationalMailAuthenticatedActivity) obj;
        AppComponent appComponent2 = this.appComponent;
        internationalMailAuthenticatedActivity.androidInjector = AppComponent.injectorFactory(appComponent2);
        ScreenStateDispatcher screenStateDispatcher = appComponent2.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        AppPreferences prefsStore = appComponent2.createPrefsStore();
        // The saveFirstAuthenticationTimeUseCase field is filled with an ApiCall built from the
        // dispatcher and the preferences store.
        internationalMailAuthenticatedActivity.saveFirstAuthenticationTimeUseCase = new ApiCall(screenStateDispatcher, prefsStore);
        // The onboarding status comes from the component's provider, so that provider's get
        // decides whether activities share one instance.
        internationalMailAuthenticatedActivity.onboadingStatus = appComponent2.onboardingStatusProvider.get();
        internationalMailAuthenticatedActivity.actionLogger = AppComponent.createActionLogger(appComponent2);
        PushMessagingService pushMessagingService = appComponent2.dependencies.getPushMessagingService();
        Objects.requireNonNull(pushMessagingService, "Cannot return null from a non-@Nullable component method");
        // The push messaging service is stored in the field named airshipUtil.
        internationalMailAuthenticatedActivity.airshipUtil = pushMessagingService;
        UserStatusRepository userStatusRepository = appComponent2.dependencies.getUserStatusRepository();
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        internationalMailAuthenticatedActivity.userStatusStore = userStatusRepository;
        NavigationIntents navigationIntents = appComponent2.dependencies.getNavigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        internationalMailAuthenticatedActivity.activityIntentResolver = navigationIntents;
    }

    public InternationalMailAuthenticatedActivityInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
