/*
 * Fills an ApplyStarterPackActivity's injected fields from the shared AppComponent when inject is
 * called with that activity. It copies the intent resolver and the action logger. It builds the
 * starter pack form URL use case as a PersonAreaLoader, from the screen state dispatcher and an
 * ApiProvider for StarterPackApi assembled from the component's Retrofit, Retrofit builder and API
 * client.
 */
package app.injection;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.StarterPackApi;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import intent.ActivityIntentResolver;
import app.personalarea.PersonalAreaLoader;
import network.ApiProviders;
import net.dorviria.component.starter_pack.ApplyStarterPackActivity;

public final class ApplyStarterPackActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ApplyStarterPackActivityInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        // The cast comes before any field is set, so an object of another type fails with
        // ClassCastException and leaves nothing half-injected.
        ApplyStarterPackActivity instance = (ApplyStarterPackActivity) o;
        instance.androidInjector = AppComponent.androidInjector(this.appComponent);
        ActivityIntentResolver activityIntentResolver = this.appComponent.dependencies.getActivityIntentResolver();
        // If the dependencies object returns null, this throws NullPointerException with the given
        // message, so the activity never receives a null resolver.
        Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
        instance.activityIntentResolver = activityIntentResolver;
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent = this.appComponent;
        ApiProvider apiProvider = ApiProviders.create(appComponent.retrofit, appComponent.createRetrofitBuilder(), StarterPackApi.class, appComponent.createApiClient());
        instance.getStarterPackFormUrlUseCase = new PersonalAreaLoader(screenStateDispatcher, apiProvider);
        instance.actionLogger = AppComponent.createActionLogger(this.appComponent);
    }
}
