/*
 * Fills a SendCardVerificationMailFragment from an AppComponent and a ComponentHolder. The
 * constructor builds one scoped supplier for the card email address store from the given
 * ActivityModule and the component's ImplProvider, and every inject call reads from it. The
 * activation mail use case, action logger and intent resolver are looked up again on each call.
 */
package app.injection;

import java.util.Objects;

import app.actionlog2.ModuleProvider;
import activity.ActivityModule;
import api.client.ApiProvider;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import intent.ActivityIntentResolver;
import app.profile.card.StringSource;
import providers.ImplProvider;
import scoping.ScopedProvider;
import supply.Supplier;
import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase;
import net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment;

public final class SendCardVerificationMailFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ComponentHolder componentHolder;
    /**
     * Built once per injector in the constructor by wrapping a ModuleProvider with
     * ScopedProvider.of. Each inject call on this injector calls get on this same supplier.
     */
    public Supplier<StringSource> myCardEmailAddressStoreProvider;

    public SendCardVerificationMailFragmentInjector(AppComponent appComponent, ComponentHolder componentHolder, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
        ImplProvider implProvider = appComponent.implProvider;
        this.myCardEmailAddressStoreProvider = ScopedProvider.of(new ModuleProvider(activityModule, implProvider, 2));
    }

    @Override
    public final void inject(Object o) {
        SendCardVerificationMailFragment instance = (SendCardVerificationMailFragment) o;
        // The nested injector comes from the ComponentHolder rather than from the AppComponent.
        instance.androidInjector = this.componentHolder.androidInjector();
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider activationMailApi = AppComponent.createActivationMailApi(this.appComponent);
        // The use case pairs the screen state dispatcher with the activation mail ApiProvider from
        // createActivationMailApi.
        instance.sendActivationMailUseCase = new SendActivationMailUseCase(screenStateDispatcher, activationMailApi);
        instance.myCardEmailAddressStore = this.myCardEmailAddressStoreProvider.get();
        instance.actionLogger = AppComponent.createActionLogger(this.appComponent);
        // The resolver is fetched last, so a null here throws NullPointerException with the
        // earlier fields already set.
        ActivityIntentResolver activityIntentResolver = this.appComponent.dependencies.getActivityIntentResolver();
        Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
        instance.activityIntentResolver = activityIntentResolver;
    }
}
