/*
 * Supplier that builds a new CardImageBinder on every get, taking one value from each of its six
 * suppliers. Field names do not match what they hold: cardRepositoryProvider gives a ScanMode,
 * cardStoreProvider the update use case, eventProvider an image loader and imageProvider the
 * action logger.
 */
package fenbera.ui;

import android.content.Context;

import app.dispatch.UpdateFenbeRaUseCase;
import scan.ScanMode;
import app.view.CardImageLoader;
import supply.Supplier;
import app.upload.intent.CardScanActionLogger;

public final class FenbeRaPresenterFactory implements Supplier {
    public final Supplier<ScanMode> cardRepositoryProvider;
    public final Supplier<UpdateFenbeRaUseCase> cardStoreProvider;
    public final Supplier<Context> contextProvider;
    public final Supplier<CardImageLoader> eventProvider;
    public final Supplier<CardScanActionLogger> imageProvider;
    public final Supplier<CardImageBinder.CardImageActions> presenterProvider;

    public FenbeRaPresenterFactory(Supplier<Context> contextProvider, Supplier<CardImageBinder.CardImageActions> presenterProvider, Supplier<ScanMode> cardRepositoryProvider, Supplier<UpdateFenbeRaUseCase> cardStoreProvider, Supplier<CardImageLoader> eventProvider, Supplier<CardScanActionLogger> imageProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.cardStoreProvider = cardStoreProvider;
        this.eventProvider = eventProvider;
        this.imageProvider = imageProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor-parameter order, not the field order: context, actions,
        // scan mode, use case, image loader, logger; the binder's constructor expects this order.
        return new CardImageBinder(this.contextProvider.get(), this.presenterProvider.get(), this.cardRepositoryProvider.get(), this.cardStoreProvider.get(), this.eventProvider.get(), this.imageProvider.get());
    }
}
