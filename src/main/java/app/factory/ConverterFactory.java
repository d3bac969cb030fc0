/*
 * Builds one of fourteen kinds of object on each call, choosing the kind by an index fixed at
 * construction. get() pulls a single dependency from the wrapped Supplier, casts it to the type
 * that index expects, and passes it to the constructor of a new object. Indexes 0 through 12 each
 * have their own case, and every other value falls through to building a RoomPreviewHolder from a
 * PreviewRepository. The static creators fix only indexes 0, 1, 4 and 5; other indexes come from
 * calling the constructor directly.
 */
package app.factory;

import app.chat.room.RoomPreviewHolder;
import app.chat.room2.ChatRoomList;
import app.chat.room2.PreviewRepository;
import app.ad2.AdFeedStore;
import app.contacts2.SharedPreferencesFlag;
import app.database.DatabaseProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.eventparticipant.ParticipantIconBinder;
import app.feed.ads.FeedItemList;
import app.friendcard.ContactDateStore;
import app.friendcard.DateStorage;
import app.image.glide.ImageLoader2;
import app.model5.RealmProvider;
import app.post.item2.ImageLoaderDisposables;
import app.post.item2.ImageLoaderHolder;
import app.post.item2.PostItemListActionHolder;
import app.preferences.AppPreferences;
import app.result.PersonMemoStoreFactory;
import app.sqlite.LabelDao;
import app.sqlite.MemoStore;
import app.webview.RequestDelayer;
import company.list.SharedPrefsSortOrderStore;
import fenrabex.RealmFenraBexStore;
import postactions.CardPostItemActions;

import supply.Supplier;

public final class ConverterFactory implements Supplier {
    /**
     * Chooses the branch in get() and never changes after construction, so one instance always
     * builds the same kind of object.
     */
    public final int index;
    /**
     * Source of the single constructor argument; what it returns must match the type the index
     * casts to, or get() throws ClassCastException.
     */
    public final Supplier provider;

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // Indexes 0 and 5 both read an ImageLoader2 but wrap it differently: here in
                // ImageLoaderDisposables, and at index 5 in ImageLoaderHolder.
                ImageLoader2 imageLoader2 = (ImageLoader2) this.provider.get();
                return new ImageLoaderDisposables(imageLoader2);
            case 1:
                UserIconBinder invitationPersonStore = (UserIconBinder) this.provider.get();
                return new ParticipantIconBinder(invitationPersonStore);
            case 2:
                DatabaseProvider databaseProvider = (DatabaseProvider) this.provider.get();
                return new LabelDao(databaseProvider);
            case 3:
                RequestDelayer requestDelayer =  (RequestDelayer)this.provider.get();
                return new ScreenStateDispatcher(requestDelayer);
            case 4:
                final CardPostItemActions cardPostItemActions = (CardPostItemActions) provider.get();
                return new PostItemListActionHolder(cardPostItemActions);
            case 5:
                ImageLoader2 imageLoader3 = (ImageLoader2) this.provider.get();
                return new ImageLoaderHolder(imageLoader3);
            case 6:
                RealmProvider realmProvider = (RealmProvider) this.provider.get();
                return new ChatRoomList(realmProvider);
            case 7:
                RealmProvider realmProvider2 = (RealmProvider) this.provider.get();
                return new RealmFenraBexStore(realmProvider2);
            case 8:
                MemoStore memoStore = (MemoStore) this.provider.get();
                return new PersonMemoStoreFactory(memoStore);
            case 9:
                // Indexes 9 and 10 both take AppPreferences and differ only in the wrapper built
                // around it.
                AppPreferences appPreferencesImpl = (AppPreferences) this.provider.get();
                return new SharedPrefsSortOrderStore(appPreferencesImpl);
            case 10:
                AppPreferences appPreferences = (AppPreferences) this.provider.get();
                return new SharedPreferencesFlag(appPreferences);
            case 11:
                DateStorage storage = (DateStorage) this.provider.get();
                return new ContactDateStore(storage);
            case 12:
                AdFeedStore adFeedStore = (AdFeedStore) this.provider.get();
                return new FeedItemList(adFeedStore);
        }

        // Reached for any index without a case above, such as 13, 14 or a negative value, so an
        // unexpected index yields a RoomPreviewHolder and fails only if the provider's value is
        // not a PreviewRepository.
        PreviewRepository previewRepository = (PreviewRepository)this.provider.get();
        return new RoomPreviewHolder(previewRepository);

    }
    /**
     * Argument order is supplier first, then index, and the index is not range-checked.
     */
    public ConverterFactory(Supplier provider, int ix) {
        this.index = ix;
        this.provider = provider;
    }
    
    /**
     * Only indexes 0, 1, 4 and 5 have named creators; the names count from one, so createFifth
     * means index 4 and createSixth means index 5.
     */
    public static ConverterFactory createFirst(Supplier provider) {
        return new ConverterFactory(provider, 0);
    }
    public static ConverterFactory createSecond(Supplier provider) {
        return new ConverterFactory(provider, 1);
    }

    public static ConverterFactory createFifth(Supplier provider) {
        return new ConverterFactory(provider, 4);
    }
    public static ConverterFactory createSixth(Supplier provider) {
        return new ConverterFactory(provider, 5);
    }
}
