/*
 * Sets one cookie on a domain through the holder's cookie manager, as an Observable source that
 * emits one Unit and completes once the manager calls back. subscribe first builds the cookie text
 * with an Rx pipeline that runs synchronously. The name and value are put in a map,
 * CookieEntryMapper turns each entry into "key=value", and AccountHelper's "; " joiner reduces the
 * results from an empty seed.
 */
package app.view;

import android.webkit.ValueCallback;

import kotlin.Unit;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceSeedSingle;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

public final class CookieSetter implements ObservableOnSubscribe<Unit> {
    public final String $domain;
    public final String $name;
    public final CookieManagerHolder $receiver;
    public final String $value;

    public CookieSetter(CookieManagerHolder cookieManagerHolder, String str, String str2, String str3) {
        this.$receiver = cookieManagerHolder;
        this.$name = str;
        this.$value = str2;
        this.$domain = str3;
    }

    public final void subscribe(ObservableEmitter<Unit> observableEmitter) {
        Map hashMap = new HashMap();
        String str = this.$name;
        String str2 = this.$value;
        // A null value becomes empty, so the cookie is written as "name=".
        if (str2 == null) {
            str2 = "";
        }
        hashMap.put(str, str2);
        Observable entries = Observable.fromIterable(hashMap.entrySet());
        CookieEntryMapper cookieEntryMapper = new CookieEntryMapper();
        ObservableMap mapped = new ObservableMap<>(entries, cookieEntryMapper);
        AccountHelper accountHelper = new AccountHelper();
        // blockingGet waits on the subscribing thread. With a single map entry the joiner runs
        // exactly once, on the empty seed and "name=value".
        String cookie = (String) new ObservableReduceSeedSingle<>(mapped, "", accountHelper).blockingGet();
        this.$receiver.cookieManager.setCookie(this.$domain, cookie, new ValueCallback<Boolean>() {
            @Override // android.webkit.ValueCallback
            public final void onReceiveValue(Boolean bool) {
                // The Boolean result is ignored, so the stream completes even if the cookie was
                // not accepted; the store is flushed afterwards.
                observableEmitter.onNext(Unit.INSTANCE);
                observableEmitter.onComplete();
                CookieSetter.this.$receiver.cookieManager.flush();
            }
        });
    }
}
