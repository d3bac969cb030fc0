/*
 * Supplier with four branches, picked by the fixed $id. Id 0 turns a LabelSelectionState into a
 * LabelSelection through its factory. Id 1 asks a ProfileElementListProvider for the list
 * belonging to a PostId. Id 2 asks a PostItemSourceFactory to create a LikedPersonList for a
 * PostId. Every other id builds a new PersonCountSource from a CardSqliteDataSource and a
 * PersonDao. The order of the supplier roles changes between branches: in id 0 the first supplier
 * gives the factory, but in ids 1 and 2 it gives the PostId.
 */
package app.di.label;

import java.util.Objects;

import net.dorviria.domain.post.PostId;

import app.core.CoreModule;
import kotlin.jvm.internal.Intrinsics;
import app.contact.card.PersonCountSource;
import app.label.select.LabelSelection;
import app.label.select.LabelSelectionFactory;
import app.label.select.LabelSelectionState;
import app.post.item.LikedPersonList;
import app.post.item.PostItemSourceFactory;
import app.post.item.ProfileElementList;
import app.post.item.ProfileElementListProvider;
import injection.ActivityModule;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import supply.Supplier;

public final class StoreProvider implements Supplier {
    /**
     * Values 0 to 2 select their own branches; anything else uses the CoreModule branch.
     */
    public final int $id;
    /**
     * Cast to injection.ActivityModule for ids 0 to 2 and to CoreModule otherwise.
     */
    public final Object module;
    public final Supplier firstProvider;
    public final Supplier secondProvider;

    /**
     * firstProvider and secondProvider must yield the types that the chosen branch expects, in
     * that order.
     */
    public StoreProvider(Object m, Supplier firstProvider, Supplier secondProvider, int i) {
        this.$id = i;
        this.module = m;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.$id) {
            case 0:
                ActivityModule activityModule = (ActivityModule) this.module;
                LabelSelectionFactory factory = (LabelSelectionFactory) this.firstProvider.get();
                LabelSelectionState storage = (LabelSelectionState) this.secondProvider.get();
                // The getClass() calls only force a NullPointerException when the module is null.
                activityModule.getClass();
                Intrinsics.checkNotNullParameter(factory, "factory");
                Intrinsics.checkNotNullParameter(storage, "storage");
                LabelSelection createLabelSelection = factory.createLabelSelection(storage);
                // A null from the factory fails with this message instead of being returned.
                Objects.requireNonNull(createLabelSelection, "Cannot return null from a non-@Nullable @Provides method");
                return createLabelSelection;
            case 1:
                ActivityModule activityModule2 = (ActivityModule) this.module;
                // Here the first supplier gives the key and the second gives the factory, the
                // opposite of branch 0.
                PostId postId = (PostId) this.firstProvider.get();
                ProfileElementListProvider postCommentsStoreFactory = (ProfileElementListProvider) this.secondProvider.get();
                activityModule2.getClass();
                Intrinsics.checkNotNullParameter(postId, "postId");
                Intrinsics.checkNotNullParameter(postCommentsStoreFactory, "postCommentsStoreFactory");
                // The list is obtained through getProfileElements, keyed by the PostId that was
                // just read.
                ProfileElementList profileElements = postCommentsStoreFactory.getProfileElements(postId);
                Objects.requireNonNull(profileElements, "Cannot return null from a non-@Nullable @Provides method");
                return profileElements;
            case 2:
                ActivityModule activityModule3 = (ActivityModule) this.module;
                PostId postId2 = (PostId) this.firstProvider.get();
                PostItemSourceFactory postLikedPersonsStoreFactory = (PostItemSourceFactory) this.secondProvider.get();
                activityModule3.getClass();
                Intrinsics.checkNotNullParameter(postId2, "postId");
                Intrinsics.checkNotNullParameter(postLikedPersonsStoreFactory, "postLikedPersonsStoreFactory");
                // Each call asks the factory to create a list for the current PostId.
                LikedPersonList create = postLikedPersonsStoreFactory.create(postId2);
                Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                return create;
            default:
                // Reached for every id outside 0 to 2.
                CoreModule nullChecks = (CoreModule) this.module;
                CardSqliteDataSource cardDao = (CardSqliteDataSource) this.firstProvider.get();
                PersonDao personDao = (PersonDao) this.secondProvider.get();
                nullChecks.getClass();
                Intrinsics.checkNotNullParameter(cardDao, "cardDao");
                Intrinsics.checkNotNullParameter(personDao, "personDao");
                // A new PersonCountSource is built on each call, with no null check on the result
                // because a constructor cannot return null.
                return new PersonCountSource(cardDao, personDao);
        }
    }
}
