/*
 * Builds profile, card, text and list dependencies from a module and two suppliers, chosen by the
 * providerId fixed at construction. get() casts the module to the type its branch expects, pulls
 * both inputs from firstProvider and secondProvider at call time, and hands them to a private
 * static helper. Most helpers ask a keyed store or factory for the object and throw
 * NullPointerException when it yields null. provideMyProfile and provideFenbeRaFactory construct
 * their results directly instead. Ids 0 to 6 have their own branches, and any other id builds the
 * FenbeRaItemFactory.
 */
package app.injector2;

import component.ActivityComponent;
import injection.ActivityModule;
import kotlin.jvm.internal.Intrinsics;
import app.backdrop.BackdropStateConsumer;
import app.backdrop.BackdropStateHolder;
import app.friendcard.FenbeRaItemFactory;
import app.personDetail.injection.FriendCardDetailHolder;
import supply.Supplier;
import store.KeyedStoreProvider;
import card.view.CardRepository;
import moduleholder.ActivityModuleHolder;

import java.util.Objects;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.post.PostId;
import net.dorviria.domain.store.profile.MyProfile;

import app.person2.PersonProfileSource;
import app.colleague.ProfileMenuFlow;

import app.sqlite.PhotoDataStore;
import app.photo.PhotoDataList;

import app.post.item.PostSource;
import app.post.item.PostSourceProvider;

import postmodule.PostModule;

import app.state.ProfileListSource;
import app.state.QueryFactory;
import app.state.StringObservableSource;

import app.model5.RealmProvider;

import scope.ActivityScopeModule;

import app.label.select.TextState;
import app.label.select.TextView2;
import app.label.select.TextViewFactory;

public final class ProfileProviderFactory implements Supplier {
    /**
     * Fixes providerId at 1, so get() yields a MyProfile from a CardRepository supplied by source
     * and a PersonDao supplied by source2. Swapping the two suppliers fails at the casts.
     */
    public static ProfileProviderFactory create(Intrinsics module, Supplier source, Supplier source2) {
        return new ProfileProviderFactory(module, source, source2, 1);
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                return ProfileProviderFactory.provideProfileStore(
                        (Intrinsics) this.module,
                        (KeyedStoreProvider) this.firstProvider.get(),
                        (BackdropStateHolder) this.secondProvider.get());
            case 1:
                return ProfileProviderFactory.provideMyProfile(
                        (Intrinsics) this.module,
                        (CardRepository) this.firstProvider.get(),
                        (PersonDao) this.secondProvider.get());
            case 2:
                return ProfileProviderFactory.provideTextView(
                        (ActivityModule) this.module,
                        (TextViewFactory) this.firstProvider.get(),
                        (TextState) this.secondProvider.get());
            case 3:
                return ProfileProviderFactory.provideStore(
                        (FriendCardDetailHolder) this.module,
                        (KeyedStoreProvider) this.firstProvider.get(),
                        (PersonId) this.secondProvider.get());
            case 4:
                return ProfileProviderFactory.provideProfileMenuFlow(
                        (ActivityComponent) this.module,
                        (KeyedStoreProvider) this.firstProvider.get(),
                        (PersonId) this.secondProvider.get());
            case 5:
                // Here the first supplier gives the PostId key and the second gives the factory,
                // the reverse of the keyed-store branches above.
                return ProfileProviderFactory.provideCommentPersonStorage(
                        (PostModule) this.module,
                        (PostId) this.firstProvider.get(),
                        (PostSourceProvider) this.secondProvider.get());
            case 6:
                return ProfileProviderFactory.provideFollowingAndFriendList(
                        (ActivityModuleHolder) this.module,
                        (QueryFactory) this.firstProvider.get(),
                        (ProfileListSource) this.secondProvider.get());
            default:
                return ProfileProviderFactory.provideFenbeRaFactory(
                        (ActivityScopeModule) this.module,
                        (PhotoDataStore) this.firstProvider.get(),
                        (RealmProvider) this.secondProvider.get());
        }
    }

    public ProfileProviderFactory(Object module, Supplier source, Supplier source2, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.firstProvider = source;
        this.secondProvider = source2;
    }

    private static BackdropStateConsumer provideProfileStore(Intrinsics module,
                                                             KeyedStoreProvider factory,
                                                             BackdropStateHolder storage) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(storage, "storage");
        // The storage object itself is the lookup key. The result must be a BackdropStateConsumer
        // or the cast throws ClassCastException.
        BackdropStateConsumer consumer = (BackdropStateConsumer) factory.get(storage);
        if (consumer != null) {
            return consumer;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    private static MyProfile provideMyProfile(Intrinsics module,
                                              CardRepository meInfoRepository,
                                              PersonDao personDao) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(meInfoRepository, "meInfoRepository");
        Intrinsics.checkNotNullParameter(personDao, "personDao");
        // If the own person record still has id -1, injection fails with IllegalStateException.
        // findMyPerson must return an object here or this line throws NullPointerException.
        if (personDao.findMyPerson(false).getPersonId() == -1L) {
            throw new IllegalStateException("injected before sync.");
        }
        // Nothing here caches the result, so each get() for id 1 makes a new MyProfile over the
        // same two inputs.
        return new MyProfile(personDao, meInfoRepository);
    }

    private static TextView2 provideTextView(ActivityModule module,
                                             TextViewFactory factory,
                                             TextState storage) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(storage, "storage");
        // A null TextView2 from the factory becomes a NullPointerException, as in the other lookup
        // helpers here.
        TextView2 textView = factory.createTextView(storage);
        if (textView != null) {
            return textView;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    private static PersonProfileSource provideStore(FriendCardDetailHolder module,
                                                   KeyedStoreProvider factory,
                                                   PersonId personId) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(personId, "personId");
        // This uses the same person-id key as provideProfileMenuFlow. What comes back depends only
        // on the KeyedStoreProvider passed in, and the cast fixes it to PersonProfileSource.
        PersonProfileSource store = (PersonProfileSource) factory.get(personId);
        if (store != null) {
            return store;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    private static ProfileMenuFlow provideProfileMenuFlow(
            ActivityComponent module,
            KeyedStoreProvider factory,
            PersonId personId) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(personId, "personId");
        ProfileMenuFlow flow = (ProfileMenuFlow) factory.get(personId);
        if (flow != null) {
            return flow;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    private static PostSource provideCommentPersonStorage(
            PostModule module,
            PostId postId,
            PostSourceProvider factory) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(postId, "postId");
        // The labels name the injected parameters, such as postCommentPersonStorageFactory, so
        // error messages use those names rather than the local ones.
        Intrinsics.checkNotNullParameter(factory, "postCommentPersonStorageFactory");
        PostSource source = factory.getSource(postId);
        if (source != null) {
            return source;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    private static StringObservableSource provideFollowingAndFriendList(ActivityModuleHolder module,
                                                                        QueryFactory factory,
                                                                        ProfileListSource source) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(source, "source");
        // The query factory turns the list source into a StringObservableSource, and a null result
        // is not let through.
        StringObservableSource observableSource = factory.create(source);
        if (observableSource != null) {
            return observableSource;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    private static FenbeRaItemFactory provideFenbeRaFactory(ActivityScopeModule module,
                                                                    PhotoDataStore photoDataStore,
                                                                    RealmProvider realmProvider) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(photoDataStore, "photoDataDao");
        Intrinsics.checkNotNullParameter(realmProvider, "realmManager");
        // One PhotoDataStore feeds both the item factory and a PhotoDataList built with
        // Card.CardKind.Friend. Both objects are created anew on every call.
        return new FenbeRaItemFactory(photoDataStore, new PhotoDataList(photoDataStore, Card.CardKind.Friend), realmProvider);
    }

    /**
     * These fields are set once in the constructor. The two suppliers are read only inside get().
     */
    public final int providerId;
    public final Object module;
    public final Supplier firstProvider;
    public final Supplier secondProvider;
}
