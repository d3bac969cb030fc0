/*
 * Runs a cleanup callback, then acts on its input in the way id selects. Mode 0 invokes the
 * callback and then closes the Realm held in the pair's s field. Mode 1 invokes the callback and
 * then posts a SplashRedirectRunnable carrying that Realm to the main thread. Any other id treats
 * the input as a Throwable and only invokes the callback, skipping it when it is null.
 */
package app.career2;

import android.os.Handler;
import android.os.Looper;

import app.runnable.SplashRedirectRunnable;

public final class FinallyConsumer implements io.reactivex.rxjava3.functions.Consumer {

    /**
     * Selects the branch in accept; every value other than 0 and 1 falls to the Throwable branch.
     */
    public final int id;

    public final kotlin.jvm.functions.Function0 doOnFinally;

    public FinallyConsumer(kotlin.jvm.functions.Function0 doOnFinally, int id) {
        this.id = id;
        this.doOnFinally = doOnFinally;
    }

    @Override
    public final void accept(Object o) {
        switch (this.id) {
            case 0: {
                kotlin.jvm.functions.Function0 doOnFinally = this.doOnFinally;
                kotlin.Pair pair = (kotlin.Pair) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doOnFinally, "$doOnFinally");
                io.realm.a_2 realm = (io.realm.m0_2) pair.s;
                doOnFinally.invoke();
                // Closing comes after the callback, so the callback still runs while the Realm is
                // open.
                realm.close();
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function0 doFinally = this.doOnFinally;
                kotlin.Pair pair = (kotlin.Pair) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doFinally, "$doFinally");
                io.realm.m0_2 realm = (io.realm.m0_2) pair.s;
                doFinally.invoke();
                // The Realm is handed to the main looper instead of being handled here, so that
                // work runs on the main thread after accept returns.
                new Handler(Looper.getMainLooper()).post(new SplashRedirectRunnable(realm, 2));
                break;
            }
            default: {
                kotlin.jvm.functions.Function0 doOnFinally = this.doOnFinally;
                Throwable throwable = (Throwable) o;
                if (doOnFinally != null) {
                    doOnFinally.invoke();
                }
                break;
            }
        }
    }
}
