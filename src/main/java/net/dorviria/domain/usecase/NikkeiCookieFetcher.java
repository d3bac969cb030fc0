/*
 * The flatMap step of NikkeiUseCase.articleUrl that runs after isConnected. A false answer becomes
 * a NikkeiDisconnectedException. A true answer builds a stream that writes the saved special
 * cookie into the cookie store through CookieSetter on the Android main thread, then maps each
 * emitted value with NikkeiArticleUrlMapper. The accountId field holds the string articleUrl
 * passes in, which is its article id.
 */
package net.dorviria.domain.usecase;

import io.reactivex.rxjava3.functions.Function;

import app.view.CookieSetter;
import app.view.CookieManagerHolder;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import app.preferences.AppPreferences;

import app.dispatch5.NikkeiArticleUrlMapper;

import io.reactivex.rxjava3.core.Observable;

public final class NikkeiCookieFetcher implements Function {
    public final NikkeiUseCase useCase;
    public final String accountId;

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        // flatMap turns this exception into an error signal of the resulting stream.
        if (!((Boolean) obj).booleanValue()) {
            throw new NikkeiUseCase.NikkeiDisconnectedException();
        }
        NikkeiUseCase nikkeiUseCase = this.useCase;
        String accountId = this.accountId;
        // The cookie name and domain come from string resources. The value comes from preferences,
        // and it is null after connect has cleared it.
        String string = nikkeiUseCase.context.getString(net.eightapp.R.string.nikkei_special_cookie_key);
        String string2 = nikkeiUseCase.context.getString(net.eightapp.R.string.nikkei_special_cookie_domain);
        AppPreferences prefs = nikkeiUseCase.prefs;
        String savedCookie = prefs.getNikkeiSpecialCookie();
        CookieManagerHolder repository = nikkeiUseCase.useCase;
        CookieSetter cookieSetter = new CookieSetter(repository, string, savedCookie, string2);
        // CookieSetter runs only when the stream is subscribed, and subscribeOn moves that work to
        // the main thread.
        Observable single = new ObservableCreate<>(cookieSetter).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        NikkeiArticleUrlMapper mapper = new NikkeiArticleUrlMapper(nikkeiUseCase, accountId);
        return new ObservableMap<>(single, mapper);
    }

    public NikkeiCookieFetcher(NikkeiUseCase nikkeiUseCase, String str) {
        this.useCase = nikkeiUseCase;
        this.accountId = str;
    }
}
