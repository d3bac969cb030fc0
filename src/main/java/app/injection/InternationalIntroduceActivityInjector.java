/*
 * Fills an InternationalIntroduceActivity with its onboarding status, action logger, intent
 * resolver and two tasks. The LoadDataTask pairs a screen-state dispatcher with the preferences
 * store, and the LoadConfigTask pairs a separately fetched dispatcher with the photo data store.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import app.preferences.AppPreferences;
import app.action3.LoadDataTask;
import app.action3.LoadConfigTask;
import app.sqlite.PhotoDataStore;
import app.navigation3.NavigationIntents;
import net.dorviria.component.onboarding.ui.InternationalIntroduceActivity;

public final class InternationalIntroduceActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public InternationalIntroduceActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any other instance type.
        InternationalIntroduceActivity target = (InternationalIntroduceActivity) instance;

        target.androidInjector = AppComponent.androidInjector(component);

        // The onboarding status and the action logger come straight from the component and are not
        // null-checked here.
        target.onboadingStatus = component.onboardingStatusProvider.get();
        target.actionLogger = AppComponent.provideActionLogger(component);
        NavigationIntents navigationIntents = component.resourcesProvider.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        target.activityIntentResolver = navigationIntents;
        ScreenStateDispatcher dispatcher = component.resourcesProvider.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        AppPreferences preferences = component.createPrefsStore();
        // The task built from the dispatcher and the preferences store is what the activity's
        // deleteOCRResultUseCase field holds.
        target.deleteOCRResultUseCase = new LoadDataTask(
                dispatcher,
                preferences);
        // The dispatcher is requested again for the photo task and null-checked on its own; the
        // photo store must also be non-null, or construction stops with NullPointerException.
        ScreenStateDispatcher photoDispatcher = component.resourcesProvider.screenStateDispatcher();
        Objects.requireNonNull(photoDispatcher, "Cannot return null from a non-@Nullable component method");
        PhotoDataStore photoDataStore = component.resourcesProvider.photoDataStore();
        Objects.requireNonNull(photoDataStore, "Cannot return null from a non-@Nullable component method");
        target.deletePhotoUseCase = new LoadConfigTask(
                photoDispatcher,
                photoDataStore);
    }
}
