/*
 * Holds ready-made RxJava mapping steps, each bound to one integer code: wrapping requirement
 * items as hiring rows, reading a join flag or a held value, adding an empty hiring row to a list,
 * emitting an Unchanged list event or Unit, taking the first element of a Realm change's
 * collection, and handing values to UI helpers for a status string, a downloadable check, an email
 * or plain text. apply switches on the code per call and keeps no state, so one instance can serve
 * many streams.
 */
package company2;

import be.d0_2;

import com.fasterxml.jackson.databind.JsonNode;

import app.tallarex.FenraBexListItem;

import company.page.CompanyStatus;
import hiringlist.HiringListItem;

import app.core.types.ValueHolder;

import app.collections.n_2;

import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.List;

import listupdate.ListUpdate;

import net.dorviria.ui.settings.contactsSync.ContactsSyncFragment;
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment;
import net.dorviria.ui.settings.sns.GoogleAuthResultActivity;

import realm.CollectionChange;

/**
 * Several stateless mapping functions in one class; {@code kind} selects the one to run.
 */
public final class MapperFunction implements io.reactivex.rxjava3.functions.Function {
    /**
     * Codes run from 0 to 13 in declaration order; apply has no case for 13, so TO_STRING takes
     * the default branch.
     */
    public static final MapperFunction HIRING_ITEMS = new MapperFunction(0);
    public static final MapperFunction IS_JOINED = new MapperFunction(1);
    public static final MapperFunction WITH_EMPTY_HIRING_ITEM = new MapperFunction(2);
    public static final MapperFunction UNCHANGED_FOR_ITEM = new MapperFunction(3);
    public static final MapperFunction UNCHANGED = new MapperFunction(4);
    public static final MapperFunction TO_UNIT = new MapperFunction(5);
    public static final MapperFunction UNCHANGED_FOR_LIST = new MapperFunction(6);
    public static final MapperFunction COLLECTION_TO_LIST = new MapperFunction(7);
    public static final MapperFunction OTHER_COLLECTION_TO_LIST = new MapperFunction(8);
    public static final MapperFunction HOLDER_VALUE = new MapperFunction(9);
    public static final MapperFunction CONTACTS_SYNC_STATUS = new MapperFunction(10);
    public static final MapperFunction CSV_DOWNLOADABLE = new MapperFunction(11);
    public static final MapperFunction GOOGLE_AUTH_EMAIL = new MapperFunction(12);
    public static final MapperFunction TO_STRING = new MapperFunction(13);
    public final int kind;

    public MapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Iterable requirements = (List) obj;
                // Presizes to the list's size (10 only for a non-Collection Iterable); every
                // element must be a FenraBexListItem or the loop throws ClassCastException.
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(requirements, 10));
                for (FenraBexListItem item : (Iterable<FenraBexListItem>) requirements) {
                    list.add(new HiringListItem.Requirement(item));
                }
                return list;
            }
            case 1:
                return ((CompanyStatus) obj).isJoined;
            case 2: {
                List list = (List) obj;
                // The one-element list holding HiringListItem.Empty goes to n_2.k0 as the first
                // argument, the incoming list as the second.
                List empty = d0_2.x(HiringListItem.Empty.INSTANCE);
                return n_2.k0(empty, list);
            }
            case 3:
                // The input is ignored here and in codes 4 and 6; each call builds a new Unchanged
                // event.
                return new ListUpdate.Event.Unchanged();
            case 4:
                return new ListUpdate.Event.Unchanged();
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6:
                return new ListUpdate.Event.Unchanged();
            case 7: {
                OrderedRealmCollection collection = ((CollectionChange) obj).collection;
                // firstOrNull gives null for an empty collection, so u0 receives null rather than
                // the call throwing.
                return sd.j_2.u0(kotlin.collections.CollectionsKt.firstOrNull(collection));
            }
            case 8: {
                OrderedRealmCollection collection = ((CollectionChange) obj).collection;
                return sd.j_2.u0(kotlin.collections.CollectionsKt.firstOrNull(collection));
            }
            case 9:
                return ((ValueHolder) obj).value;
            case 10:
                return ContactsSyncFragment.toStatusStringRes((Boolean) obj);
            case 11:
                return CsvDownloadCreateFragment.hasDownloadableItems((Integer) obj);
            case 12:
                return GoogleAuthResultActivity.extractEmail((JsonNode) obj);
            default:
                // Any kind outside 0 to 12 lands here; input that is not a CharSequence throws
                // ClassCastException.
                return ((CharSequence) obj).toString();
        }
    }
}
