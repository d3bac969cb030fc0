/*
 * Turns one injected dependency into a store or factory object, picking the product by an index
 * fixed at construction. On each get() call the wrapped Supplier is asked for a value, which is
 * cast to the type the current index needs and handed to a newly constructed object. Indexes 0 to
 * 14 have cases, and any other index builds a CareerTabReportPreferences. Many cases share a
 * RealmProvider input and differ only in what they construct from it, while others take a Context,
 * DatabaseProvider, AppPreferences, ApiProvider or another single dependency.
 */
package app.factory;

import android.content.Context;

import api.client.ApiProvider;
import app.apiservice.ApiServiceStore;
import app.database.DatabaseProvider;
import app.welrinor.data.WelriNorReportApi;
import storefactory.CareerTabReportPreferences;
import app.career.TaltaTiaItemList;
import app.data.realm.GlobalSearchStoreFactory;
import app.friendcard.MemoDraftListStorage;
import app.friendcard.MemoDraftListStore;
import app.invitation.InvitationCandidatePersonsStore;
import app.list.ContactListSourceFactory;
import app.model5.RealmProvider;
import app.onboarding.OnboardingStatusStore;
import ocr.OcrDataStore;
import app.person.PersonRecordFactory;
import app.person.PersonStatusFactory;
import app.preferences.AppPreferences;
import app.sqlite.MemoStore;
import app.starterpack.StarterPackCodeProvider;
import app.timeline.PersonTimelineStore;
import card.view.PersonList;
import chat.members.RoomVisitorsFactory;

import supply.Supplier;

public final class ServiceFactory implements Supplier {
    /**
     * Selects the branch of get() and is fixed for the life of the instance.
     */
    public final int index;
    /**
     * Must yield the type the chosen index casts to; a mismatch throws ClassCastException inside
     * get().
     */
    public final Supplier provider;

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // Indexes 0 and 3 both need an android Context from the provider.
                Context context = (Context) this.provider.get();
                return new CheckAllInvitationPersonUseCase(context);
    
            case 1:
                // Indexes 1, 4, 6, 7, 9, 11, 12 and 13 all consume a RealmProvider, and only the
                // constructed class tells them apart, so renumbering an index changes what callers
                // receive without any compile error.
                RealmProvider realmProvider = (RealmProvider) this.provider.get();
                return new OcrDataStore(realmProvider);
    
            case 2:
                DatabaseProvider databaseProvider = (DatabaseProvider) this.provider.get();
                return new MemoStore(databaseProvider);
    
            case 3:
                Context context2 = (Context) this.provider.get();
                return new OnboardingStatusStore(context2);
    
            case 4:
                RealmProvider realmProvider2 = (RealmProvider) this.provider.get();
                return new RoomVisitorsFactory(realmProvider2);
    
            case 5:
                PersonList card = (PersonList) this.provider.get();
                return new TaltaTiaItemList(card);
    
            case 6:
                RealmProvider realmProvider3 = (RealmProvider) this.provider.get();
                return new PersonRecordFactory(realmProvider3);
    
    
            case 7:
                RealmProvider realmProvider4 = (RealmProvider) this.provider.get();
                return new PersonStatusFactory(realmProvider4);
    
            case 8:
                AppPreferences appPreferencesImpl = (AppPreferences) this.provider.get();
                return new StarterPackCodeProvider(appPreferencesImpl);
    
            case 9:
                RealmProvider realmProvider5 = (RealmProvider) this.provider.get();
                return new InvitationCandidatePersonsStore(realmProvider5);
    
            case 10:
                MemoDraftListStorage memoDraftListStorageImpl = (MemoDraftListStorage) this.provider.get();
                return new MemoDraftListStore(memoDraftListStorageImpl);

            case 11:
                RealmProvider realmProvider6 = (RealmProvider) this.provider.get();
                return new PersonTimelineStore(realmProvider6);

            case 12:
                RealmProvider realmProvider7 = (RealmProvider) this.provider.get();
                return new GlobalSearchStoreFactory(realmProvider7);

            case 13:
                RealmProvider realmProvider8 = (RealmProvider) this.provider.get();
                return new ContactListSourceFactory(realmProvider8);

            case 14:
                ApiProvider apiProvider = (ApiProvider) this.provider.get();
                return new ApiServiceStore(apiProvider);
        }

        // Every index not matched above, including negatives and anything over 14, ends here and
        // expects a WelriNorReportApi.
        WelriNorReportApi api = (WelriNorReportApi)this.provider.get();
        return new CareerTabReportPreferences(api);
    }

    /**
     * No range check on ix; an unexpected value silently takes the WelriNorReportPreferences
     * fallback.
     */
    public ServiceFactory(Supplier provider, int ix) {
        this.index = ix;
        this.provider = provider;
    }
    /**
     * Named creators exist only for indexes 0 and 1: createFirst builds
     * CheckAllInvitationPersonUseCase from a Context, and createSecond builds OcrDataStore from a
     * RealmProvider.
     */
    public static ServiceFactory createFirst(Supplier provider) {
        return new ServiceFactory(provider, 0);
    }
    public static ServiceFactory createSecond(Supplier provider) {
        return new ServiceFactory(provider, 1);
    }
}
