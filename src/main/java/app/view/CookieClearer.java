/*
 * Turns the WebView cookie manager's asynchronous removeAllCookies call into an Observable that
 * emits one Unit and completes once removal finishes.
 */
package app.view;

import android.webkit.ValueCallback;

import kotlin.Unit;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CookieClearer implements ObservableOnSubscribe<Unit> {
    public final CookieManagerHolder host;

    public CookieClearer(CookieManagerHolder cookieManagerHolder) {
        this.host = cookieManagerHolder;
    }

    public final void subscribe(ObservableEmitter<Unit> observableEmitter) {
        this.host.cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
            @Override // android.webkit.ValueCallback
            public final void onReceiveValue(Boolean bool) {
                // The Boolean result is ignored, so the stream completes whether or not anything
                // was removed; cookies are then flushed to storage.
                observableEmitter.onNext(Unit.INSTANCE);
                observableEmitter.onComplete();
                CookieClearer.this.host.cookieManager.flush();
            }
        });
    }
}
