/*
 * Builds, on each get call, either a scanned-card save use case or a person detail store factory
 * from twelve suppliers, depending on the case index fixed at construction. Each branch asks every
 * supplier once, in slot order, and passes the results positionally to the constructor. The order
 * of the suppliers is therefore part of the contract: a supplier in the wrong slot makes its cast
 * throw ClassCastException. The class keeps no result, so each get call builds a new object.
 */
package app.dispatch;

import android.content.Context;

import supply.Supplier;

import api.client.ApiProvider;
import app.company.vp.TeamIdProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.model5.RealmProvider;
import app.person.EmptyStoreHolder;
import app.person.PersonDetailStoreFactory;
import app.person.PersonRecordFactory;
import app.person.PersonStatusFactory;
import app.person.detail2.PersonBooleanFlowFactory;
import app.person2.CardIdFactory;
import app.person2.LabelsAndDateUpdater;
import app.person2.PersonIdMatcher;
import app.person4.PersonDetailSyncer;
import app.post.item.PersonPostItemFactory;
import app.userstatus.UserStatusRepository;
import captureconfig.CaptureSettings;
import ocr.OcrDataStore;
import scan.DateSlot;
import scan.LabelSelection;
import scan.MemoDraftSlot;
import scan.MemoDraftStore;
import store.KeyedStoreProvider;
import net.dorviria.datasource.sqlite.PersonDao;

/**
 * Builds one of two objects from twelve providers, chosen by the case index.
 */
public final class MultiProvider implements Supplier {
    /**
     * Index 0 builds the save use case; any other value builds the person detail store factory.
     */
    public final int $caseIndex;
    /**
     * Every slot serves both cases with different types. Slot one, for example, holds the screen
     * state dispatcher in case 0 and the person DAO otherwise.
     */
    public final Supplier firstProvider;
    public final Supplier secondProvider;
    public final Supplier thirdProvider;
    public final Supplier fourthProvider;
    public final Supplier fifthProvider;
    public final Supplier sixthProvider;
    public final Supplier seventhProvider;
    public final Supplier eighthProvider;
    public final Supplier ninthProvider;
    public final Supplier tenthProvider;
    public final Supplier eleventhProvider;
    public final Supplier twelfthProvider;

    @Override // supply.Supplier
    public final Object get() {
        switch ($caseIndex) {
            case 0:
                {
                    // The suppliers are read in field order, one call each, before the constructor
                    // runs. A supplier that throws stops the build at its slot.
                    ScreenStateDispatcher screenStateDispatcher = (ScreenStateDispatcher) firstProvider.get();
                    // Slots two and three both yield ApiProvider objects and are passed on in that
                    // order. Swapping the two suppliers swaps which provider fills each
                    // constructor parameter.
                    ApiProvider apiProvider = (ApiProvider) secondProvider.get();
                    ApiProvider apiProvider2 = (ApiProvider) thirdProvider.get();
                    PersonDetailSyncer personDetailSyncer = (PersonDetailSyncer) fourthProvider.get();
                    CaptureSettings captureSettings = (CaptureSettings) fifthProvider.get();
                    OcrDataStore ocrDataStore = (OcrDataStore) sixthProvider.get();
                    CardIdFactory cardIdFactory = (CardIdFactory) seventhProvider.get();
                    LabelsAndDateUpdater labelsAndDateUpdater = (LabelsAndDateUpdater) eighthProvider.get();
                    LabelSelection labelSelection = (LabelSelection) ninthProvider.get();
                    MemoDraftStore memoDraftStore = (MemoDraftStore) tenthProvider.get();
                    MemoDraftSlot memoDraftSlot = (MemoDraftSlot) eleventhProvider.get();
                    DateSlot dateSlot = (DateSlot) twelfthProvider.get();
                    return new SaveScannedCardsUseCase(screenStateDispatcher, apiProvider, apiProvider2, personDetailSyncer, captureSettings, ocrDataStore, cardIdFactory, labelsAndDateUpdater, labelSelection, memoDraftStore, memoDraftSlot, dateSlot);
                }
            default:
                {
                    // The same slots now carry different types. For example, slot ten must yield a
                    // Context here but a memo draft store in case 0.
                    PersonDao personDao = (PersonDao) firstProvider.get();
                    RealmProvider realmProvider = (RealmProvider) secondProvider.get();
                    KeyedStoreProvider keyedStoreProvider = (KeyedStoreProvider) thirdProvider.get();
                    PersonRecordFactory personRecordFactory = (PersonRecordFactory) fourthProvider.get();
                    EmptyStoreHolder emptyStoreHolder = (EmptyStoreHolder) fifthProvider.get();
                    PersonStatusFactory personStatusFactory = (PersonStatusFactory) sixthProvider.get();
                    PersonPostItemFactory personPostItemFactory = (PersonPostItemFactory) seventhProvider.get();
                    PersonBooleanFlowFactory personBooleanFlowFactory = (PersonBooleanFlowFactory) eighthProvider.get();
                    TeamIdProvider teamIdProvider = (TeamIdProvider) ninthProvider.get();
                    Context context = (Context) tenthProvider.get();
                    PersonIdMatcher personIdMatcher = (PersonIdMatcher) eleventhProvider.get();
                    UserStatusRepository userStatusRepository = (UserStatusRepository) twelfthProvider.get();
                    return new PersonDetailStoreFactory(personDao, realmProvider, keyedStoreProvider, personRecordFactory, emptyStoreHolder, personStatusFactory, personPostItemFactory, personBooleanFlowFactory, teamIdProvider, context, personIdMatcher, userStatusRepository);
                }
        }
    }

    /**
     * Takes the suppliers in slot order followed by the case index, and stores them without
     * calling or checking them; nothing is read until get.
     */
    public MultiProvider(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7, Supplier supplier8,
            Supplier supplier9, Supplier supplier10, Supplier supplier11, Supplier supplier12, int i) {
        $caseIndex = i;
        firstProvider = supplier;
        secondProvider = supplier2;
        thirdProvider = supplier3;
        fourthProvider = supplier4;
        fifthProvider = supplier5;
        sixthProvider = supplier6;
        seventhProvider = supplier7;
        eighthProvider = supplier8;
        ninthProvider = supplier9;
        tenthProvider = supplier10;
        eleventhProvider = supplier11;
        twelfthProvider = supplier12;
    }
}
