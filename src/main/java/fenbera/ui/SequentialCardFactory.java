/*
 * Wires a SequentialFenbeRaBinder from seven suppliers: the binder's actions, the sequential list
 * adapter, a MemoDraftSource, the scan completion use case, the screen state dispatcher, the
 * action logger and the push messaging service. It has the same shape as the quick-mode factory
 * but uses different adapter, source and use case types.
 */
package fenbera.ui;

import app.dispatch.ScanCompletionUseCase;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListAdapter;
import scan.MemoDraftSource;
import app.dispatch5.ScreenStateDispatcher;
import app.view.PushMessagingService;
import supply.Supplier;
import app.upload.intent.CardScanActionLogger;

/**
 * Builds a new SequentialFenbeRaBinder on each get call. Field names do not match their types;
 * wire by type and constructor position.
 */
public final class SequentialCardFactory implements Supplier {
    public final Supplier<SequentialFenbeRaListAdapter> adapterProvider;
    /**
     * Supplies the MemoDraftSource, passed third to the binder.
     */
    public final Supplier<MemoDraftSource> cardRepositoryProvider;
    /**
     * Supplies the ScanCompletionUseCase, passed fourth to the binder.
     */
    public final Supplier<ScanCompletionUseCase> cardStoreProvider;
    public final Supplier<ScreenStateDispatcher> companyProvider;
    /**
     * Passed last to the binder, after the logger, even though it is declared earlier.
     */
    public final Supplier<PushMessagingService> eventProvider;
    public final Supplier<CardScanActionLogger> imageProvider;
    public final Supplier<SequentialFenbeRaBinder.SequentialFenbeRaActions> presenterProvider;

    public SequentialCardFactory(Supplier<SequentialFenbeRaBinder.SequentialFenbeRaActions> presenterProvider, Supplier<SequentialFenbeRaListAdapter> adapterProvider, Supplier<MemoDraftSource> cardRepositoryProvider, Supplier<ScanCompletionUseCase> cardStoreProvider, Supplier<ScreenStateDispatcher> companyProvider, Supplier<CardScanActionLogger> imageProvider, Supplier<PushMessagingService> eventProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.cardStoreProvider = cardStoreProvider;
        this.companyProvider = companyProvider;
        this.imageProvider = imageProvider;
        this.eventProvider = eventProvider;
    }

    @Override
    public final Object get() {
        // Calls every supplier once per get, in constructor-parameter order.
        return new SequentialFenbeRaBinder(this.presenterProvider.get(), this.adapterProvider.get(), this.cardRepositoryProvider.get(), this.cardStoreProvider.get(), this.companyProvider.get(), this.imageProvider.get(), this.eventProvider.get());
    }
}
