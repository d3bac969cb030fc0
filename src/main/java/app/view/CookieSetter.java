package app.view;

import android.webkit.ValueCallback;

import kotlin.Unit;
import operators.CreateOperator;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import operators.ReduceOperator;
import reactive.EventStream;
import reactive.StreamEmitter;
import reactive.StreamSource;

import java.util.HashMap;
import java.util.Map;

public final class CookieSetter implements StreamSource<Unit> {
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

    public final void subscribe(StreamEmitter<Unit> observableEmitter) {
        // Builds a single "name=value" pair joined by "; " and sets it for the domain; a null
        // value becomes an empty string, giving "name=".
        Map hashMap = new HashMap();
        String str = this.$name;
        String str2 = this.$value;
        if (str2 == null) {
            str2 = "";
        }
        hashMap.put(str, str2);
        EventStream entries = EventStream.fromIterable(hashMap.entrySet());
        CookieEntryMapper cookieEntryMapper = new CookieEntryMapper();
        ObservableMap mapped = new ObservableMap<>(entries, cookieEntryMapper);
        AccountHelper accountHelper = new AccountHelper();
        // With a single entry the reduction starts from "" and joins once, so the result depends
        // on how the joiner handles an empty first part.
        String cookie = (String) new ReduceOperator<>(mapped, "", accountHelper).blockingGet();
        this.$receiver.cookieManager.setCookie(this.$domain, cookie, new ValueCallback<Boolean>() {
            @Override // android.webkit.ValueCallback
            public final void onReceiveValue(Boolean bool) {
                ((CreateOperator.Emitter) observableEmitter).onNext(Unit.INSTANCE);
                ((CreateOperator.Emitter) observableEmitter).onComplete();
                CookieSetter.this.$receiver.cookieManager.flush();
            }
        });
    }
}
