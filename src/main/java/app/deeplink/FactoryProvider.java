/*
 * Produces one of three values on get(), with kind choosing how target is used: register a new
 * preference listener, build a billing client from a task's context, or reload a photo list's
 * data.
 */
package app.deeplink;

import android.content.Context;
import android.content.SharedPreferences;

import app.photo.PhotoDataList;
import app.rx.consumer.GoogleContractsPostTask;
import billing.Predicate2;
import kotlin.Unit;
import producer.Producer;
import kotlin.jvm.internal.Intrinsics;

public final class FactoryProvider implements Producer {
    // Selects which value get() produces.
    public final int kind;
    public final Object target;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = (SharedPreferences) this.target;
                Intrinsics.checkNotNullParameter(sharedPreferences, "$this_updates");
                PreferenceChangeListener listener = new PreferenceChangeListener();
                // Registers the listener before returning it; the caller must keep the returned
                // reference to unregister it later.
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
                return listener;
            case 1:
                GoogleContractsPostTask googleContractsPostTask = (GoogleContractsPostTask) this.target;
                Intrinsics.checkNotNullParameter(googleContractsPostTask, "this$0");
                Context context = googleContractsPostTask.context;
                Predicate2 purchasesListener = Predicate2.DEFAULT;
                // A null context stops here with IllegalArgumentException before any client is
                // built.
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                return new com.android.billingclient.api.b_2(true, context, purchasesListener);
            default:
                PhotoDataList photoDataList = (PhotoDataList) this.target;
                Intrinsics.checkNotNullParameter(photoDataList, "this$0");
                // Loads the data for photoDataList.cardKind from the dao and stores it in the
                // holder; the returned Unit carries no result.
                photoDataList.photoDataHolder.set(photoDataList.photoDataDao.load(photoDataList.cardKind));
                return Unit.INSTANCE;
        }
    }

    public FactoryProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
