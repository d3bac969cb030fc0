/*
 * Coordinates linking a Nikkei account and opening its pages. isConnected asks the social accounts
 * API whether any linked account is of type NIKKEI, and articleUrl, reconnectUrl and login branch
 * on that answer through helper functions. connect clears cookies through CookieClearer on the
 * main thread and, once that completes, drops the saved special cookie. authUrl chains connect, a
 * nonce refresh and building the sign-in URL. NikkeiErrorCallback wraps 400 and 500 API failures
 * in NikkeiErrorException, whose error code is taken from the response's message.
 */
package net.dorviria.domain.usecase;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JsonNode;

import app.view.CookieClearer;
import app.view.CookieManagerHolder;

import kotlin.Unit;

import java.util.Locale;

import io.reactivex.rxjava3.internal.operators.observable.ObservableAnySingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;

import api.client.ApiException;
import api.client.ApiProvider;
import api.client.ReAuthErrorHandler;
import api.client.SocialAccountApi;
import api.client.SocialServiceApi;

import peoplecache.PeopleCacheReader;

import app.preferences.AppPreferences;

import app.environment.EnvironmentConfig;

import app.deeplink.NetworkClient;

import app.dispatch5.LinkedAccountPredicate;
import app.dispatch5.NikkeiAccountRefreshMapper;
import app.dispatch5.NikkeiAuthUrlBuilder;
import app.dispatch5.NikkeiLoginCallbackHandler;
import app.dispatch5.NikkeiNonceExtractor;
import app.dispatch5.SocialAccountParser;
import app.dispatch5.SocialAccountsExtractor;

import io.reactivex.rxjava3.core.Observable;

public final class NikkeiUseCase {
    /**
     * Each host is listed with and without a leading dot, 19 entries in all. clearCookies walks
     * them by a fixed count of 19, so the count there must change whenever this list changes.
     */
    public static final String[] COOKIE_DOMAINS = {".nikkei.com", ".nikkei.co.jp", ".nikkeibp.co.jp", ".id.nikkei.co.jp", "id.nikkei.co.jp", ".id.nikkei.com", "id.nikkei.com", ".id.nikkeibp.co.jp", "id.nikkeibp.co.jp", ".mw.nikkei.com", "mw.nikkei.com", ".mw323.nikkei.com", "mw323.nikkei.com", ".mw.pre.nikkei.com", "mw.pre.nikkei.com", "r.nikkei.com", ".r.nikkei.com", "room323.nikkei.com", ".room323.nikkei.com"};
    public final Context context;
    /**
     * The cookie store holder shared with CookieClearer here and with CookieSetter in
     * NikkeiCookieFetcher.
     */
    public final CookieManagerHolder useCase;
    public final AppPreferences prefs;
    /**
     * Supplies the web base URL that isCallbackUrl matches against.
     */
    public final EnvironmentConfig settings;
    public final NetworkClient client;
    public final PeopleCacheReader tokenStore;
    /**
     * get() is called for each request, so each chain asks the provider for its API again.
     */
    public final ApiProvider<SocialAccountApi> connectionProvider;
    public final ApiProvider<SocialServiceApi> serviceProvider;

    /**
     * A checked Throwable carrying the original error as its cause, plus a code read from the
     * API's JSON message.
     */
    public static final class NikkeiErrorException extends Throwable {
        public final ErrorCode errorCode;

        public NikkeiErrorException(Throwable cause) {
            initCause(cause);
            if (cause instanceof ApiException) {
                // A response with no JSON body, or one without a message, gives UNKNOWN, and so
                // does any cause that is not an ApiException.
                JsonNode jsonNode = ((ApiException) cause).responseJson.getValue();
                if (jsonNode != null && jsonNode.has("message")) {
                    // asText(null) yields null for a JSON null message, and from maps null to
                    // UNKNOWN.
                    this.errorCode = ErrorCode.from(jsonNode.get("message").asText(null));
                    return;
                }
                this.errorCode = ErrorCode.UNKNOWN;
                return;
            }
            this.errorCode = ErrorCode.UNKNOWN;
        }

        public enum ErrorCode {
            DUPLICATE_SERVICE,
            DUPLICATE_ACCOUNT,
            INVALID_PROVIDER,
            INVALID_GRANT,
            SERVICE_CONNECT_ERROR,
            UNKNOWN;

            private static ErrorCode from(String str) {
                if (str == null || str.isEmpty()) {
                    return UNKNOWN;
                }
                for (ErrorCode errorCode : values()) {
                    // Locale.US keeps uppercasing independent of the device language. For example,
                    // "duplicate_service" matches DUPLICATE_SERVICE, and "not found" falls through
                    // to UNKNOWN.
                    if (errorCode.name().equals(str.toUpperCase(Locale.US))) {
                        return errorCode;
                    }
                }
                return UNKNOWN;
            }
        }
    }

    /**
     * Unchecked. NikkeiCookieFetcher throws it when the account is not linked, and
     * NikkeiReconnector throws it when it is already linked.
     */
    public static class NikkeiDisconnectedException extends RuntimeException {
    }

    public NikkeiUseCase(Context context, CookieManagerHolder useCase, EnvironmentConfig settings, AppPreferences prefs, NetworkClient client, PeopleCacheReader authTokenStore, ApiProvider<SocialAccountApi> connectionProvider, ApiProvider<SocialServiceApi> serviceProvider) {
        this.context = context;
        this.useCase = useCase;
        this.prefs = prefs;
        this.settings = settings;
        this.client = client;
        this.tokenStore = authTokenStore;
        this.connectionProvider = connectionProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * The request is made only when the result is subscribed. NikkeiNonceExtractor maps the
     * response node to the nonce text.
     */
    public static Observable<String> fetchNonce(NikkeiUseCase nikkeiUseCase) {
        Observable<JsonNode> response = nikkeiUseCase.serviceProvider.get().getSocialNonce();
        NikkeiNonceExtractor nonceExtractor = new NikkeiNonceExtractor();
        return new ObservableMap<>(response, nonceExtractor);
    }

    public final void clearCookies() {
        CookieManager instance = CookieManager.getInstance();
        String[] domains = COOKIE_DOMAINS;
        // The bound is the fixed length of COOKIE_DOMAINS.
        for (int i = 0; i < 19; i++) {
            instance.getCookie(domains[i]);
        }
    }

    public final Observable<Unit> connect() {
        CookieManagerHolder repository = this.useCase;
        CookieClearer cookieClearer = new CookieClearer(repository);
        // CookieClearer runs on the main thread and only when the stream is subscribed.
        Observable<Unit> single = new ObservableCreate<>(cookieClearer).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.functions.Action action = new io.reactivex.rxjava3.functions.Action() {
            @Override
            public final void run() throws Exception {
                // Forget the saved Nikkei cookie value.
                AppPreferences prefs = NikkeiUseCase.this.prefs;
                prefs.setNikkeiSpecialCookie(null);
                NikkeiUseCase.this.clearCookies();
            }
        };
        io.reactivex.rxjava3.functions.Consumer noOp = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
        // The arguments are onNext, onError, onComplete and onAfterTerminate. The preference reset
        // and clearCookies run only when the clearing completes, not when it fails.
        return new ObservableDoOnEach<>(single, noOp, noOp, action, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
    }

    public final Observable<Boolean> isConnected() {
        // The response is flattened into one element per account, and each element is parsed into
        // a SocialAccount.
        Observable accounts = this.connectionProvider.get().getMySocialAccounts().flatMap(new SocialAccountsExtractor());
        SocialAccountParser socialAccountParser = new SocialAccountParser(this);
        ObservableMap parsed = new ObservableMap<>(accounts, socialAccountParser);
        LinkedAccountPredicate linkedAccountPredicate = new LinkedAccountPredicate();
        ObservableFilter linked = new ObservableFilter<>(parsed, linkedAccountPredicate);
        NikkeiServicePredicate nikkeiServicePredicate = new NikkeiServicePredicate();
        // Emits true at the first linked NIKKEI account. It emits false when the stream completes
        // without one, including when the list is empty.
        return new ObservableAnySingle<>(linked, nikkeiServicePredicate).toObservable();
    }

    /**
     * The Nikkei ID sign-in page that links the account (NikkeiWebViewActivity before the account is
     * connected): the saved cookies are cleared, then a nonce is requested and put into the auth URL.
     */
    public final Observable<String> authUrl() {
        return connect().flatMap(new NikkeiAccountRefreshMapper(this)).map(new NikkeiAuthUrlBuilder(this));
    }

    /**
     * The page of a Nikkei article of the feed, once the partner's cookie is set. Fails with
     * NikkeiDisconnectedException while the account is not linked.
     */
    public final Observable<String> articleUrl(String articleId) {
        // articleId becomes the string NikkeiCookieFetcher keeps in its accountId field.
        return isConnected().flatMap(new NikkeiCookieFetcher(this, articleId));
    }

    /**
     * The partner's connection page for an account that is not linked; a linked account fails with
     * NikkeiDisconnectedException.
     */
    public final Observable<String> reconnectUrl() {
        return isConnected().flatMap(new NikkeiReconnector(this));
    }

    /** Whether url is where the sign-in page sends the browser back (NikkeiAuthUrlBuilder's redirect_uri). */
    public final boolean isCallbackUrl(String url) {
        // A prefix match, so a callback carrying a query string after this path still counts.
        return url.startsWith(this.settings.getWebBaseUrl() + "/login/call_back/nikkei");
    }

    /**
     * Links the account with the code that the sign-in page's callback URL carries; an account
     * already linked emits at once.
     */
    public final Observable<Unit> login(String callbackUrl) {
        return isConnected().flatMap(new NikkeiLoginCallbackHandler(this, callbackUrl));
    }

    public static final class NikkeiErrorCallback extends ReAuthErrorHandler {
        public NikkeiErrorCallback(Context context, NetworkClient networkClient) {
            super(context, networkClient);
        }

        @Override // api.client.ReAuthErrorHandler
        public final void onError(@Nullable Throwable th) {
            if (th instanceof ApiException) {
                int i = ((ApiException) th).getStatusCode();
                // Only 400 and 500 are wrapped so that their error code can be read. Other
                // statuses, such as 401, and errors that are not ApiExceptions reach the base
                // handler unchanged.
                if (i == 400 || i == 500) {
                    super.onError(new NikkeiErrorException(th));
                    return;
                }
                super.onError(th);
                return;
            }
            super.onError(th);
        }
    }
}
