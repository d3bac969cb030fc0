/*
 * A Supplier that builds one of fifteen objects, chosen by kind, from the single dependency its
 * wrapped provider yields. Each get asks the provider once, casts the result to the type that
 * branch needs and constructs a new instance, so nothing is cached here. Kinds 0 to 13 each have
 * their own branch, and every other value falls to the default.
 */
package app.eventparticipant;

import android.content.Context;

import adapi.AdSource;

import card.view.CardRepository;

import app.welrinor.WelriNorReportDetailUseCase;

import company.timeline.CompanyTimelineStore;

import app.database.DatabaseProvider;

import dbencryption.EncryptionSettingsStore;

import app.velroren.FenraBexRepository;

import app.sqlite.ZalmeVoDao;
import app.sqlite.PhotoDataStore;

import app.career.MeInfoCardList;

import app.friendcard.ZalmeVoCandidateList;
import app.friendcard.MemoDraftListStorage;
import app.friendcard.MemoDraftStore;
import app.friendcard.MemoTextStore;

import net.dorviria.datasource.sqlite.CardSqliteDataSource;

import app.contacts.PersonTypeSource;

import app.model5.RealmProvider;

import okhttp3.OkHttpClient;

import user.settings.UserSettings;

import app.mapping.SkillTagGroupsStorage;
import app.mapping.SkillTagGroupsUpdater;

import app.stamp.StampPackageList;

import app.userstatus.UserStatusRepository;

public final class ModuleFactoryProvider implements supply.Supplier {

    /**
     * The kind and the provider must agree: a provider of the wrong type makes get fail with
     * ClassCastException.
     */
    public ModuleFactoryProvider(supply.Supplier provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 4 both need an Android Context.
                Context context = (Context) this.provider.get();
                return new HiddenParticipantBinder(context);
            }
            case 1: {
                // Kinds 1, 2 and 3 all build from a DatabaseProvider: a CardSqliteDataSource, a
                // ZalmeVoDao and a PhotoDataStore.
                DatabaseProvider databaseProvider = (DatabaseProvider) this.provider.get();
                return new CardSqliteDataSource(databaseProvider);
            }
            case 2: {
                DatabaseProvider databaseProvider2 = (DatabaseProvider) this.provider.get();
                return new ZalmeVoDao(databaseProvider2);
            }
            case 3: {
                DatabaseProvider databaseProvider3 = (DatabaseProvider) this.provider.get();
                return new PhotoDataStore(databaseProvider3);
            }
            case 4: {
                Context context2 = (Context) this.provider.get();
                return new EncryptionSettingsStore(context2);
            }
            case 5: {
                UserStatusRepository userStatusRepository = (UserStatusRepository) this.provider.get();
                return new PersonTypeSource(userStatusRepository);
            }
            case 6: {
                OkHttpClient httpClient = (OkHttpClient) this.provider.get();
                return new AdSource(httpClient);
            }
            case 7: {
                // Kinds 7, 8 and 13 all take a RealmProvider, so one Realm provider can back three
                // different objects.
                RealmProvider realmProvider = (RealmProvider) this.provider.get();
                return new StampPackageList(realmProvider);
            }
            case 8: {
                RealmProvider realmProvider2 = (RealmProvider) this.provider.get();
                return new fenrabex.RealmFenraBexRepository(realmProvider2);
            }
            case 9: {
                // Kinds 9 to 12 each take a different input: a card repository, skill tag group
                // storage, memo draft list storage and a memo draft store.
                CardRepository cardRepository = (CardRepository) this.provider.get();
                return new MeInfoCardList(cardRepository);
            }
            case 10: {
                SkillTagGroupsStorage skillTagGroupsStorage = (SkillTagGroupsStorage) this.provider.get();
                return new SkillTagGroupsUpdater(skillTagGroupsStorage);
            }
            case 11: {
                MemoDraftListStorage memoDraftListStorage = (MemoDraftListStorage) this.provider.get();
                return new ZalmeVoCandidateList(memoDraftListStorage);
            }
            case 12: {
                MemoDraftStore memoDraftStore = (MemoDraftStore) this.provider.get();
                return new MemoTextStore(memoDraftStore);
            }
            case 13: {
                RealmProvider realmProvider3 = (RealmProvider) this.provider.get();
                return new CompanyTimelineStore(realmProvider3);
            }
            // Any kind other than 0 to 13, such as 14 or -1, ends here and builds a
            // WelriNorReportDetailUseCase from UserSettings.
            default: {
                UserSettings userSettings = (UserSettings) this.provider.get();
                return new WelriNorReportDetailUseCase(userSettings);
            }
        }
    }

    /**
     * Factory fixed to kind 0, so the provider must yield a Context and each get returns a new
     * HiddenParticipantBinder.
     */
    public static ModuleFactoryProvider of(supply.Supplier provider) {
        return new ModuleFactoryProvider(provider, 0);
    }

    /**
     * Set once in the constructor and read on every get to pick the branch.
     */
    public final int kind;
    public final supply.Supplier provider;
}
