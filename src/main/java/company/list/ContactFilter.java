/*
 * One class plays three RxJava roles. Only test() uses kind: kind 0 matches pairs keyed by the
 * company sort-order preference name, kind 1 those keyed by contacts sync, and any other kind
 * matches FilesDeleted photo events. subscribe() ignores kind and emits the current Firebase
 * messaging token. apply() ignores kind and reports whether two strings have equal length.
 */
package company.list;

import com.google.firebase.messaging.FirebaseMessaging;

import app.preferences.SharedKey;
import app.sqlite.PhotoDataStore;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

public final class ContactFilter implements Predicate, SingleOnSubscribe, BiFunction {
    public static final ContactFilter SORT_ORDER_KEY_FILTER = new ContactFilter(0);
    public static final ContactFilter CONTACTS_SYNC_KEY_FILTER = new ContactFilter(1);
    public static final ContactFilter FILES_DELETED_FILTER = new ContactFilter(2);
    public static final ContactFilter TOKEN_SOURCE = new ContactFilter(3);
    public static final ContactFilter SAME_LENGTH = new ContactFilter(4);
    public final int kind;

    public ContactFilter(int i) {
        this.kind = i;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // The token is fetched asynchronously; success and failure are forwarded to the emitter,
        // so the Single ends exactly as the task does.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(emitter::onSuccess).addOnFailureListener(emitter::onError);
    }

    @Override
    public final boolean test(Object o) {
        switch (this.kind) {
            case 0:
                return kotlin.jvm.internal.Intrinsics.areEqual((String) ((kotlin.Pair) o).getFirst(), SharedKey.SHARED_KEY_COMPANY_SORT_ORDER.name());
            case 1:
                return kotlin.jvm.internal.Intrinsics.areEqual(((kotlin.Pair) o).getFirst(), SharedKey.SHARED_CONTACTS_SYNC.name());
            default:
                // A non-null object that is not a PhotoDataEvent throws ClassCastException here
                // rather than returning false.
                return (PhotoDataStore.PhotoDataEvent) o instanceof PhotoDataStore.PhotoDataEvent.PhotoFilesEvent.FilesDeleted;
        }
    }

    @Override
    public final Object apply(Object o, Object o1) {
        String str = (String) o;
        String str2 = (String) o1;
        // For example, "abc" and "xyz" give true, while "ab" and "abc" give false; a null argument
        // throws NullPointerException.
        return str.length() == str2.length();
    }
}
