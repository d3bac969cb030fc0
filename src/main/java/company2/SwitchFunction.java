/*
 * Turns stream values into data for several list and detail screens, each integer kind naming one
 * step and the receiver supplying its data: reading a current value, counting distinct companies
 * or loading a company's people from SQLite, listing friend-card photos still uploading, loading a
 * bitmap for an optional image, parsing news JSON, wrapping an optional detail in a load state,
 * opening a full-text search cursor, and pulling the error out of a request state. Most database
 * kinds ignore the input and open and close their own transaction and cursor inside one apply
 * call; the receiver's class must match what its kind casts it to.
 */
package company2;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import be.d0_2;

import com.fasterxml.jackson.databind.JsonNode;

import companycount.CompanyCountSource;

import companypersons.CompanyPersonItem;
import companypersons.CompanyPersonsSource;
import companypersons.PersonComparator;

import currentvalue.CurrentValueSource;

import database.Database;

import detail.Detail;

import homepersons.PersonsPageSource;
import homepersons.UploadingPersonsSource;

import app.collections.n_2;

import imageitem.ImageItem;

import imageloader.ImageItemLoader;

import app.person2.ImageSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.datasource.realm.entity.RealmNewsItem;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.CardDao;
import net.dorviria.datasource.sqlite.PersonQuery;
import app.model.PersonRecord;
import net.dorviria.datasource.sqlite.PhotoData;
import net.dorviria.domain.card.CardImage;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.domain.person.PersonId;

import news.NewsCategory;

import personlist.PersonListItem;

import app.person4.PersonSearchSource;
import app.list.PersonStatusList;

import realmsource.RealmChangeSource;

import request.RequestResult;
import request.RequestState;

import s3.t4_2;

import state.LoadState;

import app.sqlite.FullTextSearch;
import store.PersonIdSequence;
import app.sqlite.PhotoDataStore;

import zd.p_2;

/**
 * Several mapping functions in one class; {@code kind} selects the one to run
 * and {@code receiver} is the object it works on.
 */
public final class SwitchFunction implements io.reactivex.rxjava3.functions.Function {
    /**
     * Chooses the branch in apply; 0 to 11 have their own case, any other value reads the input as
     * a RequestState.
     */
    public final int kind;
    /**
     * Cast per kind and never checked up front, e.g. kind 1 needs a CompanyCountSource and kind 11
     * a PersonStatusList; a mismatch throws ClassCastException in apply.
     */
    public final Object receiver;

    public SwitchFunction(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                StateHolder holder = (StateHolder) this.receiver;
                // Ignores the input and returns the holder's value at the moment apply runs.
                return holder.getValue();
            }
            case 1: {
                CompanyCountSource source = (CompanyCountSource) this.receiver;
                Database db = source.personStore.openHelper.getDatabase();
                // Stays 0 if the query yields no row.
                int count = 0;
                Cursor cursor = null;
                try {
                    db.beginTransaction();
                    // Counts distinct company ids among cards with DISPLAY_ORDER 1 and a non-null,
                    // non-empty COMPANY_ID whose PERSON_ID matches a row in PERSONS; two people at
                    // one company and one at another give 2.
                    cursor = db.rawQuery("SELECT COUNT(distinct COMPANY_ID) FROM PERSONS INNER JOIN ( select * from CARDS where DISPLAY_ORDER =1 AND COMPANY_ID IS NOT NULL AND COMPANY_ID != '') AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID",
                            null);
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                    db.setTransactionSuccessful();
                } catch (Throwable e) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    db.endTransaction();
                    throw e;
                }
                // Normal path: close the cursor, then end the transaction marked successful above.
                cursor.close();
                db.endTransaction();
                return count;
            }
            case 2: {
                CompanyPersonsSource source = (CompanyPersonsSource) this.receiver;
                CardDao cardDao = source.cardDao;
                CompanyId companyId = source.companyId;
                // The company id is bound through the argument array rather than spliced into the
                // SQL.
                Cursor cursor = cardDao.openHelper.getDatabase()
                        .rawQuery("select distinct PERSON_ID from CARDS\nwhere COMPANY_ID=?", new String[]{companyId.value});
                Iterable personIds;
                try {
                    // The cursor is read fully into personIds while open and closed right after,
                    // or closed with the error attached if reading throws.
                    PersonIdSequence sequence = new PersonIdSequence(cursor, null);
                    personIds = p_2.p0(new zd.j_2(sequence));
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(cursor, null);
                ArrayList persons = new ArrayList<>();
                for (PersonId personId : (Iterable<PersonId>) personIds) {
                    // Ids with no stored person are skipped, so three ids with one missing yield
                    // two persons.
                    PersonRecord person = source.personDao.findPerson(personId.value, false);
                    if (person != null) {
                        persons.add(person);
                    }
                }
                // The persons and a PersonComparator go to n_2.n0; each element of what comes back
                // is wrapped in a CompanyPersonItem that also keeps the source.
                Iterable sorted = n_2.n0(persons, new PersonComparator<>());
                int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10);
                ArrayList items = new ArrayList<>(size);
                for (PersonRecord person : (Iterable<PersonRecord>) sorted) {
                    items.add(new CompanyPersonItem(person, source));
                }
                return items;
            }
            case 3: {
                PersonsPageSource source = (PersonsPageSource) this.receiver;
                return source.repository.load();
            }
            case 4: {
                UploadingPersonsSource source = (UploadingPersonsSource) this.receiver;
                PhotoDataStore store = source.photoDataStore;
                ArrayList photos;
                // Holding the store's monitor keeps this transaction and cursor read from
                // overlapping other code that synchronizes on the same store.
                synchronized (store) {
                    Database db = store.openHelper.getDatabase();
                    try {
                        db.beginTransaction();
                        // Fetches all columns of rows whose CARD_KIND equals Friend's value and
                        // whose WORK_UUID is not empty.
                        Cursor cursor = db.query("PHOTODATA", null, "CARD_KIND = ? AND WORK_UUID != ''",
                                new String[]{String.valueOf(Card.Kind.Friend.getValue())}, null);
                        try {
                            photos = new ArrayList<>();
                            // moveToFirst guards the do-while so an empty cursor leaves the list
                            // empty instead of converting a row that does not exist.
                            if (cursor.moveToFirst()) {
                                do {
                                    photos.add(store.toPhotoData(cursor));
                                } while (cursor.moveToNext());
                            }
                        } catch (Throwable e) {
                            kotlin.io.CloseableKt.closeFinally(cursor, e);
                            throw e;
                        }
                        kotlin.io.CloseableKt.closeFinally(cursor, null);
                        // Marked successful only after the cursor closes; the finally ends the
                        // transaction on every path, including a throw.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }
                List result;
                if (photos.isEmpty()) {
                    // With no pending uploads the result is id.p_2.s and no header string is
                    // loaded.
                    result = id.p_2.s;
                } else {
                    String string = source.context.getString(net.eightapp.R.string.contact_index_uploading);
                    List header = d0_2.x(new PersonListItem.Header.Text(string));
                    int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(photos, 10);
                    ArrayList cards = new ArrayList<>(size);
                    for (PhotoData data : (ArrayList<PhotoData>) photos) {
                        String path = data.path;
                        CardImage image;
                        // A blank path, whitespace included, maps to NoImage; any other path
                        // becomes a file URI string via Uri.fromFile.
                        if (kotlin.text.StringsKt.isBlank(path)) {
                            image = CardImage.NoImage.INSTANCE;
                        } else {
                            String uri = Uri.fromFile(new File(path)).toString();
                            image = new CardImage.Url(uri);
                        }
                        cards.add(new PersonListItem.UploadingCard(image));
                    }
                    // The header list and the card list go to n_2.k0 in that order.
                    result = n_2.k0(header, cards);
                }
                return result;
            }
            case 5: {
                RealmChangeSource source = (RealmChangeSource) this.receiver;
                return source.current();
            }
            case 6: {
                CurrentValueSource source = (CurrentValueSource) this.receiver;
                return source.current();
            }
            case 7: {
                ImageItemLoader loader = (ImageItemLoader) this.receiver;
                // Input is an Option: None returns None with no load, Some must hold an
                // ImageSource.
                core.option.Option optional = (core.option.Option) obj;
                core.option.Option none = core.option.None.INSTANCE;
                Object item = null;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(optional, none)) {
                    if (!(optional instanceof core.option.Some)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ImageSource source = (ImageSource) ((core.option.Some) optional).getValue();
                    // Blocks until the loader returns, with width and height both set to
                    // p5.a_2.H(context, 160); the bitmap is stored as returned.
                    Bitmap bitmap = loader.imageLoader.loadBitmap(source.url, p5.a_2.H(loader.context, 160), p5.a_2.H(loader.context, 160));
                    String url = source.url;
                    String label = source.label;
                    item = new ImageItem(url, label, bitmap);
                }
                // item is set only on the Some path, so the result mirrors the input's shape.
                return item != null ? new core.option.Some<>(item) : none;
            }
            case 8: {
                NewsCategory category = (NewsCategory) this.receiver;
                JsonNode node = (JsonNode) obj;
                // latest_read_at is read once and every item built below gets the same time value.
                long time = t4_2.S(bi.d_2.R(node, "latest_read_at")).getTime();
                Iterable newsNodes = bi.d_2.M(node, "news");
                ArrayList list = new ArrayList<>();
                for (JsonNode newsNode : (Iterable<JsonNode>) newsNodes) {
                    // Each entry's nested news node is parsed with the receiver category's value;
                    // entries fromJson returns null for are left out.
                    RealmNewsItem item = RealmNewsItem.fromJson(newsNode.get("news"), category.getValue(), time);
                    if (item != null) {
                        list.add(item);
                    }
                }
                return list;
            }
            case 9: {
                core.option.Option optional = (core.option.Option) obj;
                // A null from optional.a() maps to LoadState.Empty, anything else to Loaded with
                // the Detail.
                Detail detail = (Detail) optional.a();
                return detail != null ? new LoadState.Loaded(detail) : LoadState.Empty.INSTANCE;
            }
            case 10: {
                PersonSearchSource source = (PersonSearchSource) this.receiver;
                String keyword = (String) obj;
                Cursor cursor = null;
                // An empty keyword skips the query and returns the keyword paired with a null
                // cursor.
                if (keyword.length() > 0) {
                    FullTextSearch search = source.fullTextSearch;
                    PersonQuery.OrderBy orderBy = PersonQuery.OrderBy.EXCHANGE;
                    // Ordering is fixed to EXCHANGE; only the condition depends on the keyword.
                    String condition = search.buildCondition(keyword);
                    String sql = FullTextSearch.Companion.buildQuery(condition, orderBy);
                    Database db = search.openHelper.getDatabase();
                    try {
                        db.beginTransaction();
                        // The transaction ends right after the query without being marked
                        // successful; the open cursor travels in the Pair, so whoever consumes it
                        // must close it.
                        cursor = db.rawQuery(sql, null);
                    } finally {
                        db.endTransaction();
                    }
                }
                return new kotlin.Pair<>(keyword, cursor);
            }
            case 11: {
                PersonStatusList statusList = (PersonStatusList) this.receiver;
                // Ignores the input; true once the status list has at least one entry.
                return statusList.getSize() > 0;
            }
            default: {
                // A Done state gives Some(error) only when its result is an Error, else None; an
                // Error state gives Some(its error); any other state throws
                // NoWhenBranchMatchedException.
                RequestState state = (RequestState) obj;
                core.option.Option error;
                if (state instanceof RequestState.Done) {
                    RequestResult result = ((RequestState.Done) state).result;
                    if (result instanceof RequestResult.Error) {
                        Throwable cause = ((RequestResult.Error) result).error;
                        error = new core.option.Some<>(cause);
                    } else {
                        error = core.option.None.INSTANCE;
                    }
                } else {
                    if (!(state instanceof RequestState.Error)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Throwable cause = ((RequestState.Error) state).error;
                    error = new core.option.Some<>(cause);
                }
                return error;
            }
        }
    }
}
