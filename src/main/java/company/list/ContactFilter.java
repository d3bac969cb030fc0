package company.list;

import com.google.firebase.messaging.FirebaseMessaging;

import handlers.ErrorRelay;
import app.preferences.SharedKey;
import relay.ResultRelay;
import app.sqlite.PhotoDataStore;

import zb.t_2;
import zb.v_2;

/**
 * One class serving five roles, chosen by kind; each constant uses only the method matching its
 * role.
 */
public final class ContactFilter implements bc.l_2, v_2, bc.c_2 {
    public static final ContactFilter SORT_ORDER_KEY_FILTER = new ContactFilter(0);
    public static final ContactFilter CONTACTS_SYNC_KEY_FILTER = new ContactFilter(1);
    public static final ContactFilter FILES_DELETED_FILTER = new ContactFilter(2);
    public static final ContactFilter TOKEN_SOURCE = new ContactFilter(3);
    public static final ContactFilter SAME_LENGTH = new ContactFilter(4);
    public final int kind;

    public ContactFilter(int i) {
        this.kind = i;
    }

    /**
     * Sends the messaging token result to the emitter on success and the failure on error.
     */
    @Override
    public final void i(t_2 emitter) {
        FirebaseMessaging.c().f().e(new ResultRelay(emitter, 21)).c(new ErrorRelay(emitter, 18));
    }

    @Override
    public final boolean test(Object o) {
        // Kinds 0 and 1 expect a pair whose first slot holds the changed key name.
        switch (this.kind) {
            case 0:
                return kotlin.jvm.internal.Intrinsics.areEqual((String) ((kotlin.Pair) o).t, SharedKey.SHARED_KEY_COMPANY_SORT_ORDER.name());
            case 1:
                return kotlin.jvm.internal.Intrinsics.areEqual(((kotlin.Pair) o).t, SharedKey.SHARED_CONTACTS_SYNC.name());
            // Kinds 2 and up treat the input as a photo event and pass only deletions.
            default:
                return (PhotoDataStore.PhotoDataEvent) o instanceof PhotoDataStore.PhotoDataEvent.PhotoFilesEvent.FilesDeleted;
        }
    }

    @Override
    public final Object d(Object o, Object o1) {
        String str = (String) o;
        String str2 = (String) o1;
        return str.length() == str2.length();
    }
}
