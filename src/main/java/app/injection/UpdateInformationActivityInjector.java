/*
 * Injects an UpdateInformationActivity with the app-wide injector, an action logger, the release
 * feature gate, navigation intents, keyPackageSource settings and a navigation-kind use case. The
 * core-component getters are read in that order, and any null result stops injection with the
 * remaining fields unset.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.changeNavigation.ChangeNavigationKindUseCase;
import net.dorviria.component.main.ui.update.UpdateInformationActivity;

public final class UpdateInformationActivityInjector implements AndroidInjector<UpdateInformationActivity> {
    public final AppComponent component;

    public UpdateInformationActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(UpdateInformationActivity instance) {
        instance.androidInjector = AppComponent.injectorFactory(component);
        instance.actionLogger = AppComponent.createActionLogger(component);
        // The feature field receives the core component's releaseFeatureGate, which must not be
        // null.
        instance.feature = Objects.requireNonNull(component.coreComponent.releaseFeatureGate(),
                "Cannot return null from a non-@Nullable component method");
        instance.activityIntentResolver = Objects.requireNonNull(component.coreComponent.navigationIntents(),
                "Cannot return null from a non-@Nullable component method");
        instance.countryDependentSettings = Objects.requireNonNull(component.coreComponent.keyPackageSource(),
                "Cannot return null from a non-@Nullable component method");
        // The use case pairs the non-null screen-state dispatcher with a data store newly created
        // by the component, so each injection gets its own store.
        instance.changeUpdateNavigationKindUseCase = new ChangeNavigationKindUseCase(
                Objects.requireNonNull(component.coreComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                component.createDataStore());
    }
}
