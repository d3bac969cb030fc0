/*
 * Fills the dependency fields of a DradeNorRedirectActivity from one AppComponent. A single inject
 * call casts the target and sets its injector, navigation intents, account manager, feature gate
 * and action logger. It also sets a freshly built redirect-URL use case.
 */
package app.injection;

import java.util.Objects;

import api.client.DradeNorRedirectApi;
import apifactory.ExceptionHelper;
import dagger.android.AndroidInjector;
import net.dorviria.component_smart_entry.DradeNorRedirectActivity;
import net.dorviria.component_smart_entry.usecase.GetDradeNorRedirectUrlUseCase;

public final class DradeNorRedirectActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public DradeNorRedirectActivityInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Casts the argument on each assignment, so anything but a DradeNorRedirectActivity fails with
     * ClassCastException before any field is set. Each core component lookup goes through
     * Objects.requireNonNull, so a null result stops injection with NullPointerException and
     * leaves earlier fields already assigned. The use case gets a DradeNorRedirectApi client built
     * by ExceptionHelper.create from the component's api factory and the results of
     * createRetrofitBuilder and createApiClient.
     */
    @Override
    public final void inject(Object object) {
        ((DradeNorRedirectActivity) object).androidInjector = AppComponent.dispatchingAndroidInjector(component);
        ((DradeNorRedirectActivity) object).activityIntentResolver = Objects.requireNonNull(component.coreComponent.navigationIntents(), "Cannot return null from a non-@Nullable component method");
        ((DradeNorRedirectActivity) object).accountManager = Objects.requireNonNull(component.coreComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
        ((DradeNorRedirectActivity) object).getDradeNorRedirectUrlUseCase = new GetDradeNorRedirectUrlUseCase(Objects.requireNonNull(component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"), ExceptionHelper.create(component.apiFactory, component.createRetrofitBuilder(), DradeNorRedirectApi.class, component.createApiClient()));
        ((DradeNorRedirectActivity) object).feature = Objects.requireNonNull(component.coreComponent.releaseFeatureGate(), "Cannot return null from a non-@Nullable component method");
        ((DradeNorRedirectActivity) object).actionLogger = AppComponent.actionLogger(component);
    }
}
