/*
 * Connects the app's account authenticator to the system account framework. On each bind it takes
 * the context, localizer and task queue from the shared component, builds a new authenticator from
 * them, and returns that authenticator's binder. It returns that binder only when the intent
 * carries the authenticator action; any other action gets null.
 */
package net.dorviria.component.services.accountmanager;

import android.accounts.AccountManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.di.AppComponent2;
import app.di.ComponentHolder;

import java.util.Objects;

import app.account4.AccountAuthenticator;

/**
 * Service that handles the account authentication. It instantiates the authenticator
 * and returns its IBinder.
 */
public class AuthenticatorService extends Service {
    public AccountAuthenticator authenticator;

    @Override
    public final IBinder onBind(Intent intent) {
        AppComponent2 component = ComponentHolder.getComponent();

        // A new authenticator replaces the field on every bind. Each requireNonNull call stops
        // construction with the given message if the component returns null.
        authenticator = new AccountAuthenticator(
                Objects.requireNonNull(component.getContext(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.getLocalizer(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.getTaskQueue(), "Cannot return null from a non-@Nullable component method")
        );

        if (intent.getAction().equals(AccountManager.ACTION_AUTHENTICATOR_INTENT)) {
            return authenticator.getIBinder();
        }
        return null;
    }

}
