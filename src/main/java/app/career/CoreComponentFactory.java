/*
 * Builds a PersonProfileStoreFactory on demand from thirteen dependency suppliers. Twelve of them
 * arrive through the constructor and are stored in parameter order. The empty-store holder is not
 * injected; it always comes from the shared EmptyStoreHolderProvider instance. Nothing is resolved
 * until get is called, and each get call resolves every supplier once and hands the values to a
 * new factory.
 */
package app.career;

import android.content.Context;

import app.company.vp.TeamIdProvider;
import app.mapping.SkillTaggingsStorage;
import app.model5.RealmProvider;
import app.person.EmptyStoreHolder;
import app.person.EmptyStoreHolderProvider;
import app.person.detail2.PersonBooleanFlowFactory;
import app.person2.PersonIdMatcher;
import app.person2.PersonIdRawValueRepository;
import app.post.item.PersonPostItemFactory;
import card.view.CardRepository;
import premium.PremiumStatusStore;
import supply.Supplier;
import useroption.BitmapStream;

public final class CoreComponentFactory implements Supplier {
    public final Supplier<BitmapStream> bitmapStreamProvider;
    public final Supplier<RealmProvider> realmProviderProvider;
    public final Supplier<CardRepository> cardRepositoryProvider;
    public final Supplier<PersonProfileStore> personProfileStoreProvider;
    public final Supplier<PersonIdRawValueRepository> personIdRawValueRepositoryProvider;
    public final Supplier<PremiumStatusStore> premiumStatusStoreProvider;
    public final Supplier<EmptyStoreHolder> emptyStoreHolderProvider;
    public final Supplier<Context> contextProvider;
    public final Supplier<SkillTaggingsStorage> skillTaggingsStorageProvider;
    public final Supplier<PersonBooleanFlowFactory> personBooleanFlowFactoryProvider;
    public final Supplier<PersonPostItemFactory> personPostItemFactoryProvider;
    public final Supplier<PersonIdMatcher> personIdMatcherProvider;
    public final Supplier<TeamIdProvider> teamIdProviderProvider;

    /**
     * The twelve parameters are raw Suppliers assigned to typed fields without a check, so a
     * supplier of the wrong type only shows up as a ClassCastException when get passes its value
     * on. The numbering skips supplier7 because the empty-store slot is filled from the holder
     * instead.
     */
    public CoreComponentFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier8, Supplier supplier9, Supplier supplier10, Supplier supplier11, Supplier supplier12, Supplier supplier13) {
        this.bitmapStreamProvider = supplier;
        this.realmProviderProvider = supplier2;
        this.cardRepositoryProvider = supplier3;
        this.personProfileStoreProvider = supplier4;
        this.personIdRawValueRepositoryProvider = supplier5;
        this.premiumStatusStoreProvider = supplier6;
        // Fixed to the holder's single instance, so callers cannot substitute this dependency.
        this.emptyStoreHolderProvider = EmptyStoreHolderProvider.Holder.INSTANCE;
        this.contextProvider = supplier8;
        this.skillTaggingsStorageProvider = supplier9;
        this.personBooleanFlowFactoryProvider = supplier10;
        this.personPostItemFactoryProvider = supplier11;
        this.personIdMatcherProvider = supplier12;
        this.teamIdProviderProvider = supplier13;
    }

    @Override
    public Object get() {
        // Argument order must match the PersonProfileStoreFactory constructor. Each call creates a
        // new factory; whether the dependencies themselves are fresh or shared depends on each
        // supplier.
        return new PersonProfileStoreFactory(this.bitmapStreamProvider.get(), this.realmProviderProvider.get(), this.cardRepositoryProvider.get(), this.personProfileStoreProvider.get(), this.personIdRawValueRepositoryProvider.get(), this.premiumStatusStoreProvider.get(), this.emptyStoreHolderProvider.get(), this.contextProvider.get(), this.skillTaggingsStorageProvider.get(), this.personBooleanFlowFactoryProvider.get(), this.personPostItemFactoryProvider.get(), this.personIdMatcherProvider.get(), this.teamIdProviderProvider.get());
    }
}
