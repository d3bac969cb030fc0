/*
 * Fills a PremiumInfoActivity from an AppComponent alone: the activity injector, a
 * LoadLatestPremiumContractStatusUseCase, and the NavigationIntents used as its
 * activityIntentResolver. Values from the base component are null-checked as they are fetched.
 * Those from AppComponent's static helpers and createNetworkStack() are passed on unchecked.
 */
package app.injection;

import android.content.Context;

import dagger.android.AndroidInjector;

import java.util.Objects;

import api.client.ApiProvider;
import app.billing.PurchaseListener;
import app.dispatcher.Dispatcher;
import app.navigation3.NavigationIntents;
import usecase.JobChangeIntentionProvider;
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase;
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivity;

public final class PremiumInfoActivityMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public PremiumInfoActivityMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        // A non-PremiumInfoActivity argument fails here with ClassCastException before any field
        // is set.
        PremiumInfoActivity instance = (PremiumInfoActivity) o;
        instance.androidInjector = AppComponent.injectorFactory(appComponent);

        Dispatcher dispatcher = appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.premiumApiProvider(appComponent);
        PurchaseListener purchaseListener = AppComponent.purchaseListener(appComponent);
        JobChangeIntentionProvider jobChangeProvider = appComponent.createNetworkStack();
        Context context = appComponent.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Takes five inputs in this order: dispatcher, premium API provider, purchase listener,
        // the JobChangeIntentionProvider from createNetworkStack(), and the base component's
        // context.
        LoadLatestPremiumContractStatusUseCase useCase = new LoadLatestPremiumContractStatusUseCase(
                dispatcher, apiProvider, purchaseListener, jobChangeProvider, context);
        instance.loadLatestPremiumContractStatusUseCase = useCase;

        // Fetched after the use case is assigned, so a null here throws with
        // loadLatestPremiumContractStatusUseCase already set.
        NavigationIntents navigationIntents = appComponent.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        instance.activityIntentResolver = navigationIntents;
    }
}
