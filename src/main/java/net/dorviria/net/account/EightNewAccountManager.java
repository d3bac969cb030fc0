package net.dorviria.net.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;

import net.eightapp.R;

/**
 * ユーザのログイン状態を管理するアカウントマネージャー.
 */

public final class EightNewAccountManager {

    public static final Object lock = new Object();

    public final Context context;

    public static EightNewAccountManager instance;

    /**
     * Static, so the 60-second refresh throttle applies to all instances.
     */
    public static long lastTokenRefreshTime;

    public EightNewAccountManager(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance with the first Context passed in. Later calls return that same instance
     * and ignore their argument.
     */
    public static synchronized EightNewAccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new EightNewAccountManager(context);
        }

        return instance;
    }

    public String accountName = null;

    public String authToken = null;

    /**
     * Tokens of an OAuth sign-in handed over by token.TokenStore; signInIfNotExists writes the
     * account from them, signOut drops them.
     */
    public String signInAccessToken = null;

    public String signInRefreshToken = null;

    /**
     * アカウント情報を取得する .
     * アカウントがない場合はnullを返す.
     *
     * @return Account
     */
    public final Account getAccount() {
        synchronized (lock) {
            AccountManager manager = AccountManager.get(context);
            Account[] accounts = manager.getAccountsByType(context.getString(R.string.account_type));

            // Only the first account of this type is used. Any further accounts are ignored.
            if (accounts.length > 0) {
                return accounts[0];
            }

            // アカウントがない.
            return null;
        }
    }

    /**
     * 認証トークンを取得する.
     *
     * @return String
     */
    public final String getAuthToken() {
        synchronized (lock) {
            Account account = getAccount();
            if (account == null) {
                return null;
            }
            // The cached token is returned without asking the AccountManager. A token cached by
            // this object therefore stays in use until refreshAuthToken or removeAccount replaces it.
            if (!TextUtils.isEmpty(authToken)) {
                return authToken;
            }

            AccountManager manager = AccountManager.get(context);
            // Tries up to three times. Each failure is swallowed and the next attempt starts
            // immediately, so after three failures the method returns null rather than throwing.
            for (int i = 0; i < 3; ++i) {
                try {
                    authToken = manager.blockingGetAuthToken(account, context.getString(R.string.auth_token_type), false);
                    return authToken;
                } catch (OperationCanceledException | IOException | AuthenticatorException ignored) {
                }
            }

            // failed to get auth token.
            return null;
        }
    }

    /**
     * アカウント名を取得する.
     *
     * @return String
     */
    public final String getAccountName() {
        synchronized (lock) {
            // The name is cached after the first successful lookup. saveAccount, renameAccount and
            // removeAccount keep it in step.
            if (accountName == null) {
                Account account = getAccount();
                if (account == null) {
                    return null;
                }

                accountName = account.name;
            }

            return accountName;
        }
    }

    /**
     * アカウント存在チェック.
     *
     * @return boolean
     */
    public final boolean hasAccount() {
        synchronized (lock) {
            synchronized (lock) {
                return getAccount() != null;
            }
        }
    }

    /**
     * 認証トークンをリフレッシュする.
     */
    public final void refreshAuthToken() {
        synchronized (lock) {
            // A refresh within 60 seconds of the previous one is skipped. For example, a refresh
            // at 10:00:30 after one at 10:00:00 returns without doing anything. This keeps
            // repeated 401 handling from invalidating the token again and again.
            if (System.currentTimeMillis() < lastTokenRefreshTime + 60 * 1000) {
                return;
            }

            Account account = getAccount();
            if (account == null) {
                return;
            }

            AccountManager manager = AccountManager.get(context);
            // Passes the cached token when there is one, so the platform discards the same value
            // callers have been sending. The fresh token fetched below replaces it in the
            // authToken field.
            manager.invalidateAuthToken(context.getString(R.string.account_type), getAuthToken());
            authToken = null;
            try {
                authToken = manager.blockingGetAuthToken(account, context.getString(R.string.auth_token_type), false);
            } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                // ignore
            }
            lastTokenRefreshTime = System.currentTimeMillis();
        }
    }

    /**
     * アカウントを削除する.
     */
    public final void removeAccount() {
        synchronized (lock) {
            // The token cache is cleared even if the removal below fails, so the next getAuthToken
            // asks the AccountManager again.
            authToken = null;

            Account account = getAccount();
            if (account != null) {
                AccountManager m = AccountManager.get(context);
                try {
                    //noinspection deprecation
                    m.removeAccount(account, null, null).getResult();
                    accountName = null;
                } catch (OperationCanceledException | IOException | AuthenticatorException ignored) {
                    // ignored
                }
            }
        }
    }

    /**
     * アカウントを保存する.
     *
     * @param name     アカウント名
     * @param authenticationToken String
     * @param password             パスワード
     */
    public final void saveAccount(String name, String authenticationToken, String password) {
        synchronized (lock) {
            Account account = getAccount();
            AccountManager m = AccountManager.get(context);
            if (account != null) {
                // 既存アカウント情報がある場合は削除
                for (int i = 0; i < 3; ++i) {
                    try {
                        m.removeAccount(account, null, null).getResult();
                        break;
                    } catch (OperationCanceledException | IOException | AuthenticatorException ignored) {
                    }
                }
            }

            // アカウント登録
            account = new Account(name, context.getString(R.string.account_type));
            m.addAccountExplicitly(account, password, null);
            m.setAuthToken(account, context.getString(R.string.auth_token_type), authenticationToken);
            this.accountName = name;
            this.authToken = authenticationToken;
        }
    }

    /**
     * アカウント名を変更する.
     *
     * @param name アカウント名
     */
    public final void renameAccount(String name) throws UpdateAccountException {
        synchronized (lock) {
            AccountManager m = AccountManager.get(context);

            final Account account = getAccount();
            if (account == null) {
                return;
            }

            String authToken = null;
            String password = null;
            // The token and password are read before the old account is removed. Once it is
            // removed they can no longer be read from the AccountManager.
            for (int i = 0; i < 3; ++i) {
                try {
                    authToken = m.blockingGetAuthToken(account, context.getString(R.string.auth_token_type), false);
                    password = m.getPassword(account);
                    break;
                } catch (OperationCanceledException | IOException | AuthenticatorException ignored) {
                    // ignored
                }
            }

            // Renaming requires both values to be non-empty. Otherwise the new account could not
            // be logged in, so the method throws before deleting anything.
            if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(password)) {
                throw new UpdateAccountException();
            }

            try {
                //noinspection deprecation
                m.removeAccount(account, null, null).getResult();
            } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                throw new UpdateAccountException();
            }

            Account newAccount = new Account(name, context.getString(R.string.account_type));

            m.addAccountExplicitly(newAccount, password, null);
            // The cached authToken field is left as it was. It still holds the same token string
            // that was copied here.
            m.setAuthToken(newAccount, context.getString(R.string.auth_token_type), authToken);
            this.accountName = name;
        }
    }


    /**
     * Signs in with the tokens the token store was given, unless an account already exists: the
     * account is saved under the app name (as the older sign-in steps did), with the refresh token
     * in its password slot, where AccountAuthenticator reads it. Runs when subscribed; fails when
     * there is no account and no stored sign-in.
     */
    public final Single<Unit> signInIfNotExists(Context context) {
        return Single.fromCallable(() -> {
            synchronized (lock) {
                if (!hasAccount()) {
                    if (signInAccessToken == null || signInRefreshToken == null) {
                        throw new IllegalStateException("no sign-in tokens");
                    }
                    saveAccount(context.getString(R.string.app_name_string), signInAccessToken, signInRefreshToken);
                }
                signInAccessToken = null;
                signInRefreshToken = null;
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Undoes a sign-in: the stored sign-in tokens are dropped and the account is removed.
     */
    public final void signOut(Context context) {
        synchronized (lock) {
            signInAccessToken = null;
            signInRefreshToken = null;
            removeAccount();
        }
    }

    /**
     * An inner (non-static) class, so creating one requires an enclosing manager instance.
     */
    public class UpdateAccountException extends Exception {

        public UpdateAccountException() {
            super("Fail Account Update");
        }
    }
}
