/*
 * Field injector for SendAuthenticationCodeActivity. inject casts the target and sets
 * androidInjector. It then builds a PasswordLoginUseCase from ten dependencies, one of which is a
 * PostSmartDeviceUseCase built here. Last it assigns the service and activity intent resolvers,
 * the service running status repository and the account manager. Core-component values are
 * null-checked one by one as they are fetched, so a null stops injection with the earlier fields
 * already set.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import api.client.ApiProvider;
import dagger.android.AndroidInjector;
import usecase.PostSmartDeviceUseCase;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.account.PasswordLoginUseCase;
import app.navigation3.ChatCallbacks;
import app.navigation3.NavigationIntents;
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity;
import net.dorviria.domain.session.SessionManager;
import net.dorviria.net.account.EightNewAccountManager;
import app.preferences.AppPreferences;
import app.view.PushMessagingService;

public final class SendAuthenticationCodeMembersInjector implements AndroidInjector {
    public final AppComponent component;

    @Override
    public final void inject(Object obj) {
        // Injecting any other type throws ClassCastException before any field is set.
        SendAuthenticationCodeActivity sendAuthenticationCodeActivity = (SendAuthenticationCodeActivity) obj;
        sendAuthenticationCodeActivity.androidInjector = AppComponent.injectorFactory(this.component);
        // The first dispatcher and context go to PasswordLoginUseCase. Second copies, fetched
        // below, go to PostSmartDeviceUseCase.
        ScreenStateDispatcher dispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        Context context = this.component.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // loginApi and the other AppComponent values, such as createPrefsStore,
        // sessionManagerProvider, authenticationRepository and serviceRunningStatusRepository, are
        // not null-checked here.
        ApiProvider loginApi = AppComponent.loginApi(this.component);
        EightNewAccountManager accountManager = this.component.coreComponent.accountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.component.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent = this.component;
        AppPreferences createPrefsStore = appComponent.createPrefsStore();
        ScreenStateDispatcher dispatcher2 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
        Context context2 = this.component.coreComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        // This nested use case is built before the login use case because it is the seventh
        // argument of that constructor.
        PostSmartDeviceUseCase postSmartDeviceUseCase = new PostSmartDeviceUseCase(dispatcher2, context2);
        // The session manager comes from a provider, so its lifetime follows that provider's scope
        // rather than this injector.
        SessionManager sessionManager = this.component.sessionManagerProvider.get();
        PushMessagingService pushMessagingService = this.component.coreComponent.pushMessagingService();
        Objects.requireNonNull(pushMessagingService, "Cannot return null from a non-@Nullable component method");
        // Argument order is dispatcher, context, loginApi, account manager, environment config,
        // prefs store, the post-device use case, session manager, push service and authentication
        // repository. Several of these share a type, so a swap would compile but wire the wrong
        // value.
        sendAuthenticationCodeActivity.loginUseCase = new PasswordLoginUseCase(dispatcher, context, loginApi, accountManager, environmentConfig, createPrefsStore, postSmartDeviceUseCase, sessionManager, pushMessagingService, AppComponent.authenticationRepository(this.component));
        ChatCallbacks chatCallbacks = this.component.coreComponent.chatCallbacks();
        Objects.requireNonNull(chatCallbacks, "Cannot return null from a non-@Nullable component method");
        // serviceIntentResolver gets the core component's ChatCallbacks after its null check.
        sendAuthenticationCodeActivity.serviceIntentResolver = chatCallbacks;
        NavigationIntents navigationIntents = this.component.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        sendAuthenticationCodeActivity.activityIntentResolver = navigationIntents;
        sendAuthenticationCodeActivity.serviceRunningStatusRepository = this.component.serviceRunningStatusRepository();
        // The account manager is fetched a second time for the activity's own field instead of
        // reusing the one given to the login use case.
        EightNewAccountManager accountManager2 = this.component.coreComponent.accountManager();
        Objects.requireNonNull(accountManager2, "Cannot return null from a non-@Nullable component method");
        sendAuthenticationCodeActivity.accountManager = accountManager2;
    }

    public SendAuthenticationCodeMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }
}
