package app.view;

import android.webkit.ValueCallback;

import kotlin.Unit;
import operators.CreateOperator;
import reactive.StreamEmitter;
import reactive.StreamSource;

public final class CookieClearer implements StreamSource<Unit> {
    public final CookieManagerHolder host;

    public CookieClearer(CookieManagerHolder cookieManagerHolder) {
        this.host = cookieManagerHolder;
    }

    public final void subscribe(StreamEmitter<Unit> observableEmitter) {
        // The stream emits one Unit and completes once the removal callback runs, whatever its
        // boolean result; the cookie store is then flushed to disk.
        this.host.cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
            @Override // android.webkit.ValueCallback
            public final void onReceiveValue(Boolean bool) {
                ((CreateOperator.Emitter) observableEmitter).onNext(Unit.INSTANCE);
                ((CreateOperator.Emitter) observableEmitter).onComplete();
                CookieClearer.this.host.cookieManager.flush();
            }
        });
    }
}
