/*
 * Supplier that, by its fixed $id, either builds a TextWriter or looks up a StringSource keyed by
 * a person. Id 0 passes a TextState to a TextWriterFactory. Ids 1, 2 and every other value go
 * through createPersonSummaryStore. That method asks a KeyedStoreProvider for the store of the
 * PersonId given by the second supplier; its branches differ only in the module type they cast to.
 * Each get() reads both suppliers again.
 */
package app.di.label;

import java.util.Objects;

import net.dorviria.domain.person.PersonId;

import kotlin.jvm.internal.Intrinsics;
import app.label.select.TextState;
import app.label.select.TextWriter;
import app.label.select.TextWriterFactory;
import app.personDetail.injection.SharedFriendCardDetailHolder;
import app.person2.StringSource;
import labels.ActivityModule;
import persons.ActivityComponent;
import store.KeyedStoreProvider;
import supply.Supplier;

public final class PersonSummaryProvider implements Supplier {
    /**
     * 0 selects the text-writer branch; 1 and 2 select named module types, and every other value
     * uses SharedFriendCardDetailHolder.
     */
    public final int $id;
    public final Object module;
    public final Supplier firstProvider;
    public final Supplier secondProvider;

    /**
     * firstProvider must yield the factory and secondProvider the key or storage, matching the
     * casts in the branch that $id selects.
     */
    public PersonSummaryProvider(Object m, Supplier firstProvider, Supplier secondProvider, int i) {
        this.$id = i;
        this.module = m;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Called from get() only for ids other than 0. A direct call with id 0 falls into the default
     * branch and casts the module as SharedFriendCardDetailHolder.
     */
    public final StringSource createPersonSummaryStore() {
        switch (this.$id) {
            case 1:
                likes.ActivityModule activityModule = (likes.ActivityModule) this.module;
                KeyedStoreProvider factory = (KeyedStoreProvider) this.firstProvider.get();
                PersonId personId = (PersonId) this.secondProvider.get();
                // The only effect is a NullPointerException when the module is null.
                activityModule.getClass();
                Intrinsics.checkNotNullParameter(factory, "factory");
                Intrinsics.checkNotNullParameter(personId, "personId");
                // The keyed provider returns an Object, so a store of another type fails here with
                // ClassCastException.
                StringSource stringSource = (StringSource) factory.get(personId);
                // A missing store becomes a NullPointerException with this message rather than a
                // null result.
                Objects.requireNonNull(stringSource, "Cannot return null from a non-@Nullable @Provides method");
                return stringSource;
            case 2:
                ActivityComponent activityComponent = (ActivityComponent) this.module;
                KeyedStoreProvider factory2 = (KeyedStoreProvider) this.firstProvider.get();
                PersonId personId2 = (PersonId) this.secondProvider.get();
                activityComponent.getClass();
                Intrinsics.checkNotNullParameter(factory2, "factory");
                Intrinsics.checkNotNullParameter(personId2, "personId");
                StringSource stringSource2 = (StringSource) factory2.get(personId2);
                Objects.requireNonNull(stringSource2, "Cannot return null from a non-@Nullable @Provides method");
                return stringSource2;
            default:
                // Every id other than 1 and 2 lands here, for example 7 or -1.
                SharedFriendCardDetailHolder sharedFriendCardDetailHolder = (SharedFriendCardDetailHolder) this.module;
                KeyedStoreProvider factory3 = (KeyedStoreProvider) this.firstProvider.get();
                PersonId personId3 = (PersonId) this.secondProvider.get();
                sharedFriendCardDetailHolder.getClass();
                Intrinsics.checkNotNullParameter(factory3, "factory");
                Intrinsics.checkNotNullParameter(personId3, "personId");
                StringSource stringSource3 = (StringSource) factory3.get(personId3);
                Objects.requireNonNull(stringSource3, "Cannot return null from a non-@Nullable @Provides method");
                return stringSource3;
        }
    }

    @Override
    public final Object get() {
        switch (this.$id) {
            case 0:
                ActivityModule activityModule = (ActivityModule) this.module;
                TextWriterFactory factory = (TextWriterFactory) this.firstProvider.get();
                TextState storage = (TextState) this.secondProvider.get();
                activityModule.getClass();
                Intrinsics.checkNotNullParameter(factory, "factory");
                Intrinsics.checkNotNullParameter(storage, "storage");
                // The storage supplied here is passed on to the factory unchanged.
                TextWriter createTextWriter = factory.createTextWriter(storage);
                Objects.requireNonNull(createTextWriter, "Cannot return null from a non-@Nullable @Provides method");
                return createTextWriter;
            case 1:
                // Ids 1, 2 and the default all delegate; the module cast inside
                // createPersonSummaryStore decides which branch is taken.
                return createPersonSummaryStore();
            case 2:
                return createPersonSummaryStore();
            default:
                return createPersonSummaryStore();
        }
    }
}
