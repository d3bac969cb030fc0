/*
 * Acts as the Android account authenticator for one account type, limited to a single account.
 * addAccount either reports that an account already exists or hands AccountManager an intent for a
 * login screen. getAuthToken treats the account password as an OAuth refresh token, exchanges it
 * at the token endpoint for an access token, and writes back any new refresh token it receives.
 * Failures come back as bundles carrying AccountManager error codes rather than as exceptions, and
 * the remaining operations return null.
 */
package app.account4;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.net.Connectivity;
import app.environment.EnvironmentConfig;
import app.net.ApiClient;
import app.net.ApiHeaders;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.api.client.http.HttpResponseException;

import com.google.api.client.http.HttpResponse;

import java.io.IOException;

import net.eightapp.R;

public final class AccountAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Application-level context, used for every AccountManager lookup, string resource and
     * connectivity check below.
     */
    public final Context appContext;
    public final EnvironmentConfig config;
    /**
     * Passed along with config to each ApiClient built in getAuthToken.
     */
    public final ApiHeaders tokenClient;

    public AccountAuthenticator(Context context,
                         EnvironmentConfig config,
                         ApiHeaders tokenClient) {
        super(context);
        this.appContext = context.getApplicationContext();
        this.config = config;
        this.tokenClient = tokenClient;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options)
            throws NetworkErrorException {

        final Bundle result = new Bundle();

        final AccountManager accountManager = AccountManager.get(appContext);
        // Any existing account of the configured type, however many there are, makes adding fail.
        final Account[] accounts = accountManager.getAccountsByType(appContext.getString(R.string.account_type));

        if (accounts.length > 0) {
            // Only a single account is supported.
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_REMOTE_EXCEPTION);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, appContext.getString(R.string.v8_login_account_exists));
            return result;
        }

        // The intent only names an action, so it reaches whichever activity declares that action;
        // the response extra lets that screen report its result back to AccountManager.
        final Intent intent = new Intent()
                .setAction("net.dorviria.account.LOGIN");
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

        // A KEY_INTENT result tells AccountManager to launch the intent instead of treating this
        // bundle as the finished outcome.
        result.putParcelable(AccountManager.KEY_INTENT, intent);

        return result;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, final String authTokenType, Bundle options) throws NetworkErrorException {
        Bundle result = new Bundle();

        // Checked first, so no request is attempted while offline.
        if (Connectivity.isOffline(appContext)) {
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_NETWORK_ERROR);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, appContext.getString(R.string.v8_eight_account_authenticator_offline));
            return result;
        }

        final AccountManager accountManager = AccountManager.get(appContext);
        // The refresh token lives in the account password; without one nothing can be refreshed,
        // so the call ends as canceled.
        String refreshToken = accountManager.getPassword(account);
        if (refreshToken == null) {
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_CANCELED);
            return result;
        }

        JsonNode tree = null;
        HttpResponse tokenResponse = null;
        try {
            // The refresh_token grant sends name=value pairs with the configured client id and
            // key; execute throws HttpResponseException for an error status.
            tokenResponse = new ApiClient(appContext, config, tokenClient).buildTokenRequest(new String[]{
                    "grant_type=refresh_token"
                    , "client_id=" + config.getOAuthId()
                    , "client_secret=" + config.getOAuthKey()
                    , "refresh_token=" + refreshToken
            }).execute();
            // A client error status is reported as bad authentication; any other HTTP error or IO
            // failure is swallowed and leaves tree null, reaching the caller as a network error.
            tree = new ObjectMapper().readValue(tokenResponse.getContent(), JsonNode.class);
        } catch (HttpResponseException e) {
            // Only 4xx codes mean the refresh token was refused: a 401 yields bad authentication,
            // while a 503 leaves tree null and ends as a network error below.
            if (e.getStatusCode() >= 400 && e.getStatusCode() < 500) {
                result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_AUTHENTICATION);
                return result;
            }
        } catch (IOException e) {
        } finally {
            // Runs on every path, including the 4xx return, and only after the body has been
            // parsed; a failing disconnect is ignored.
            if (tokenResponse != null) try {
                tokenResponse.disconnect();
            } catch (IOException e2) {}
        }

        if (tree == null) {
            // The token could not be refreshed.
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_NETWORK_ERROR);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, appContext.getString(R.string.v8_eight_account_authenticator_offline));
            return result;
        }

        // The success bundle holds the account name, the configured account type and the new
        // access token.
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, appContext.getString(R.string.account_type));
        // The access token is read without a presence check; a success body missing it fails here
        // instead of returning an error bundle.
        result.putString(AccountManager.KEY_AUTHTOKEN, tree.get("access_token").asText());

        // Only a non-null refresh_token replaces the stored one; for a body like
        // {"access_token":"a"} the old password stays.
        if (tree.hasNonNull("refresh_token")) {
            accountManager.setPassword(account, tree.get("refresh_token").asText());
        }
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        return null;
    }
}
