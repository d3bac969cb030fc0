/*
 * Fills a SetUserIdActivity from an AppComponent with its user status store, a person refresh use
 * case, the primary-card login info store, the loaded-cards use case, a sign-up use case, the
 * use-case dispatcher and the action logger. Each of three separate dispatcher lookups is
 * null-checked, as is every other base-component value.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import api.client.ApiProvider;
import app.account.settings.EmailValidator;
import app.account.settings.PasswordValidator;
import app.account2.RefreshPersonUseCase;
import app.account3.SignUpUseCase;
import app.actionlog.ActionLogger;
import app.di.scope.ActivityScopeModule;
import app.dispatcher.Dispatcher;
import app.preferences.AppPreferences;
import app.userstatus.UserStatusRepository;
import card.view.CardInfoProvider;
import card.view.CardRepository;
import net.dorviria.component.myPage.ui.settings.SetUserIdActivity;
import net.dorviria.net.account.EightNewAccountManager;

public final class SetUserIdActivityMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public SetUserIdActivityMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        // A wrong argument type throws ClassCastException before any field is set.
        SetUserIdActivity activity = (SetUserIdActivity) o;
        activity.androidInjector = AppComponent.injectorFactory(this.appComponent);

        UserStatusRepository userStatusRepository = appComponent.baseComponent.userStatusRepository();
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        activity.userStatusStore = userStatusRepository;

        Dispatcher dispatcher = appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        AppPreferences prefs = appComponent.createPrefsStore();
        // afterSetUserIdSuccessedUseCase is a RefreshPersonUseCase over a dispatcher and the
        // result of a createPrefsStore() call.
        RefreshPersonUseCase refreshUseCase = new RefreshPersonUseCase(dispatcher, prefs);
        activity.afterSetUserIdSuccessedUseCase = refreshUseCase;

        ActivityScopeModule scopeModule = appComponent.activityScopeModule;
        CardRepository cardRepository = appComponent.createDataStore();
        CardInfoProvider cardInfoProvider = new CardInfoProvider(cardRepository);
        // The scope module is only checked for null, after CardInfoProvider has already been built
        // from createDataStore().
        Objects.requireNonNull(scopeModule);
        activity.primaryCardLoginInfoStore = cardInfoProvider;

        // Taken directly from AppComponent's static helper, with no null check.
        activity.loadMyCardsUseCase = AppComponent.loadMyCardsUseCase(this.appComponent);

        Dispatcher dispatcher2 = appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
        // accountApiProvider is passed on unchecked, while the account manager must be non-null.
        ApiProvider apiProvider = AppComponent.accountApiProvider(this.appComponent);
        EightNewAccountManager accountManager = appComponent.baseComponent.accountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        EmailValidator emailValidator = new EmailValidator();
        PasswordValidator passwordValidator = new PasswordValidator();
        AppPreferences prefs2 = appComponent.createPrefsStore();
        // SignUpUseCase receives new EmailValidator and PasswordValidator instances and the result
        // of a second createPrefsStore() call.
        SignUpUseCase signUpUseCase = new SignUpUseCase(dispatcher2, apiProvider, accountManager, emailValidator, passwordValidator, prefs2);
        activity.registerIdPassUseCase = signUpUseCase;

        // A third dispatcher lookup, assigned directly as useCaseDispatcher.
        Dispatcher dispatcher3 = appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(dispatcher3, "Cannot return null from a non-@Nullable component method");
        activity.useCaseDispatcher = dispatcher3;

        ActionLogger actionLogger = AppComponent.actionLogger(this.appComponent);
        activity.actionLogger = actionLogger;
    }
}
