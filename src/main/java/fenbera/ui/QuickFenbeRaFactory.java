/*
 * Wires a QuickFenbeRaBinder from seven suppliers: the binder's actions, the quick list adapter, a
 * QuickFenbeRaSource, the save-scanned-cards use case, the screen state dispatcher, the action
 * logger and the push messaging service, in that order. The constructor parameters and get share
 * this order, which differs from the order the fields are declared in.
 */
package fenbera.ui;

import app.dispatch.SaveScannedCardsUseCase;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListAdapter;
import scan.QuickFenbeRaSource;
import app.dispatch5.ScreenStateDispatcher;
import app.view.PushMessagingService;
import supply.Supplier;
import app.upload.intent.CardScanActionLogger;

/**
 * Builds a new QuickFenbeRaBinder on each get call. Field names do not match the types they
 * hold, so wire them by type and constructor position, not by name.
 */
public final class QuickFenbeRaFactory implements Supplier {
    public final Supplier<QuickFenbeRaListAdapter> adapterProvider;
    public final Supplier<QuickFenbeRaSource> cardRepositoryProvider;
    public final Supplier<SaveScannedCardsUseCase> cardStoreProvider;
    /**
     * Supplies the ScreenStateDispatcher, passed fifth to the binder.
     */
    public final Supplier<ScreenStateDispatcher> companyProvider;
    /**
     * Declared before imageProvider but passed last, after the logger, both to this constructor
     * and to the binder.
     */
    public final Supplier<PushMessagingService> eventProvider;
    public final Supplier<CardScanActionLogger> imageProvider;
    public final Supplier<QuickFenbeRaBinder.QuickFenbeRaActions> fenbeRaPresenterProvider;

    public QuickFenbeRaFactory(Supplier<QuickFenbeRaBinder.QuickFenbeRaActions> fenbeRaPresenterProvider, Supplier<QuickFenbeRaListAdapter> adapterProvider, Supplier<QuickFenbeRaSource> cardRepositoryProvider, Supplier<SaveScannedCardsUseCase> cardStoreProvider, Supplier<ScreenStateDispatcher> companyProvider, Supplier<CardScanActionLogger> imageProvider, Supplier<PushMessagingService> eventProvider) {
        this.fenbeRaPresenterProvider = fenbeRaPresenterProvider;
        this.adapterProvider = adapterProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.cardStoreProvider = cardStoreProvider;
        this.companyProvider = companyProvider;
        this.imageProvider = imageProvider;
        this.eventProvider = eventProvider;
    }

    @Override
    public final Object get() {
        // Each supplier is asked once per call, in constructor-parameter order, so each binder
        // gets whatever every supplier returns at that moment.
        return new QuickFenbeRaBinder(this.fenbeRaPresenterProvider.get(), this.adapterProvider.get(), this.cardRepositoryProvider.get(), this.cardStoreProvider.get(), this.companyProvider.get(), this.imageProvider.get(), this.eventProvider.get());
    }
}
